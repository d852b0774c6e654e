// Stand-in for Agora RTM's ErrorInfo (no registry here serves the Agora SDK): why an RtmClient
// call failed.
package io.agora.rtm;

public class ErrorInfo {

    private final String errorDescription;

    public ErrorInfo(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
