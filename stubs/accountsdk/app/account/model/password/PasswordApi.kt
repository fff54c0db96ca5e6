// Stand-in for the mobile sign-in SDK's password API types: the data of a password set (none
// beyond the response's success and error).
package app.account.model.password

class PasswordApi {
    class SetPasswordData
}
