/*
 * Holds a fixed, read-only list of nineteen link URIs. All of them share the ecp scheme and one
 * host and differ only in their path segment.
 */
package app.link.config

object AppLinkWhitelist {
    /**
     * Entries are plain strings in their exact written form, with no normalisation applied here.
     */
    val appLinks = listOf(
        "ecp://links.example/web",
        "ecp://links.example/message",
        "ecp://links.example/dalneTia",
        "ecp://links.example/contact",
        "ecp://links.example/schoolCalendar",
        "ecp://links.example/lesson_planning",
        "ecp://links.example/onlineClassroom",
        "ecp://links.example/home_work",
        "ecp://links.example/classManagement",
        "ecp://links.example/teacher_edu",
        "ecp://links.example/resource",
        "ecp://links.example/task",
        "ecp://links.example/grade",
        "ecp://links.example/study_status",
        "ecp://links.example/dashboard",
        "ecp://links.example/homepage",
        "ecp://links.example/workdesk",
        "ecp://links.example/combine_exam",
        "ecp://links.example/evaluation",
    )
}
