// Stand-in for the mobile sign-in SDK's phone registration query types (see app.account.api).
package app.account.api.mobile

interface LogListener<T>

class MobileCheckResult
