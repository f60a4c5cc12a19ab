package co.renrorio.directed.directlink.presentation.internal.di;

/**
 * Interface to retrieve an instance to the {@link C}.
 *
 * @param <C> The type of a component to return.
 */
public interface HasComponent<C> {
	/**
	 * Typed by C so callers get the component without a cast.
	 */
	C getComponent();
}
