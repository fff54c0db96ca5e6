/*
 * Declares chained identity setters, id4 and key, taking CharSequence values.
 */
package app.classmanagement.epoxy;

public interface ClassTaskRecordIdentityBuilder {

    ClassTaskRecordIdentityBuilder id4(CharSequence id);

    ClassTaskRecordIdentityBuilder key(CharSequence value);
}
