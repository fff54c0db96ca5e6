/*
 * Picks which of the two verification pages VerifyActivity shows in its container.
 */
package com.zalvolia.android.ecp.login

enum class VerifyPageType {
  PWD_INPUT, VERIFY_CODE_INPUT
}
