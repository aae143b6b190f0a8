/*
 * Base for screens that pair a view with a presenter. onCreate sets the layout, binds ButterKnife
 * fields, creates the presenter and attaches the view before calling init, so init can use bound
 * views and getPresenter. Each lifecycle callback also pushes its event into a BehaviorSubject.
 * bindToLifecycle turns that subject into a transformer that ends a stream at the matching
 * opposite event. onDestroy detaches the view and unbinds.
 */
package wx.lanlin.gcl.welfare.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound later still
     * learns the current stage.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private P presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void init();

    public P getPresenter() {
        return presenter;
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycle's activity mapping ends a stream at the event opposite the current one. A
        // stream bound after CREATE ends at DESTROY, and one bound after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        presenter.attachView(createView());
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Teardown events are emitted before super, so bound streams end while the activity is
        // still in its earlier state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // The presenter is detached before unbinding, so its view reference is gone before the
        // bound view fields are nulled.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }
}
