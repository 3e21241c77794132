// Stand-in for Cronet's request-finished listener.
package unnamed;

public interface RequestFinishedListener {
    void onRequestFinished(HttpResponseHolder requestInfo);
}
