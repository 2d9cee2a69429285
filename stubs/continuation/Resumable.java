// Stand-in for Kotlin's continuation type under its renamed name (a marker).
package continuation;

public interface Resumable {
}
