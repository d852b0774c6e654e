// Stand-in for Agora RTM's ResultCallback (no registry here serves the Agora SDK): the answer to
// RtmClient.login / logout.
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
