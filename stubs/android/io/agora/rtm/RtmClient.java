// Stand-in for Agora RTM's RtmClient (no registry here serves the Agora SDK): the chat screen
// signs in with the token from getRTMToken and signs out. There is no real-time server behind it:
// a sign-in with a token succeeds at once, one without a token fails.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {

    public static RtmClient createInstance(Context context, String appId) {
        return new RtmClient();
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (token == null || token.isEmpty()) {
            callback.onFailure(new ErrorInfo("invalid token"));
            return;
        }
        callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        callback.onSuccess(null);
    }
}
