/*
 * Summary type whose toString passes concatThree a null and two literal strings, reading no
 * fields.
 */
package app.init.tasks.model;

import app.support.utils.AppUtils;

public class TaskSummary {

    @Override
    public String toString() {
        return AppUtils.concatThree(null, ", null", ", null");
    }
}
