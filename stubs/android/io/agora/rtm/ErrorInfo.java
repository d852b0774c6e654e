// Stand-in for Agora RTM's ErrorInfo (no registry here serves the Agora SDK): why an RtmClient
// call failed.
package io.agora.rtm;

public class ErrorInfo {

    public static final int LOGIN_ERR_INVALID_TOKEN = 4;

    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
