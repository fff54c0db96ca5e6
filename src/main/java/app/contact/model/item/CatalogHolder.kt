/*
 * Holds a single DepartmentItem, exposed read-only through the catalog property.
 */
package app.contact.model.item

class CatalogHolder(val catalog: DepartmentItem)
