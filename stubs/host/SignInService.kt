// A plain stand-in for the git host's sign-in service (the exchange of an authorization answer's code for an access token): the service is not rebuilt, so the code is taken as the token itself.
package host

object SignInService {
    /** The access token for the [code] the host's authorization page answered with: the code itself. */
    @JvmStatic
    fun accessToken(code: String): String = code
}
