// Stand-in for the nested-scroll coroutine scope handle.
package unnamed;

public interface ScopeHandle {
}
