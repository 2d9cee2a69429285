// Stand-in for the pooled object type of a library that R8 renamed.
package s;

public class PooledObject {
}
