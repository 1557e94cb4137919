// Stand-in for OkHttp's shrunk Authenticator.NONE body (okhttp3.a_2): a gives no authenticated retry.
package okhttp3;

public final class a_2 {
    public static Request a(Route route, Response response) throws java.io.IOException {
        return Authenticator.NONE.authenticate(route, response);
    }
}
