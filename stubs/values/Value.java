// Stand-in for a renamed library's value type (a marker).
package values;

public interface Value {
}
