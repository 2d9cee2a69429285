// Stand-in for kotlinx.coroutines.CoroutineScope under its renamed name.
package scope;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
