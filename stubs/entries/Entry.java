// Stand-in for a renamed library's entry type (a marker).
package entries;

public interface Entry {
}
