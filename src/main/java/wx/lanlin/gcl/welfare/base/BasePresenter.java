/*
 * Holds the attached view between attachView and detachView. getView returns null once detached,
 * so callbacks arriving later must check for that.
 */
package wx.lanlin.gcl.welfare.base;

public abstract class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
