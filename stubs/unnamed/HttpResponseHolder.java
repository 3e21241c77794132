// Stand-in for Cronet's finished-request info.
package unnamed;

public class HttpResponseHolder {
}
