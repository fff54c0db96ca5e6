/*
 * Supplies a user tag id as an integer on request.
 */
package app.info.network

interface UserTagProvider {

    fun getUserTagId(): Int

}
