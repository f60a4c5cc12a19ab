/*
 * Serves as the base activity: it sets up injected extras and a per-activity component, applies
 * orientation, window and layout, and keeps weak references to attached BaseFragments. onCreate
 * runs Dart injection (skipped for ManualExtraInjectionActivity), then inject followed by
 * createComponent, and only then super.onCreate, the window settings and the layout. On each
 * resume, NGMM device connections are unmanaged unless the component is PersistentConnectionAware.
 * Back presses go first to the fragment in activity_fragment_container, and onRestart is forwarded
 * to every live attached BaseFragment.
 */
package co.renrorio.directed.directlink.presentation.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.HasComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.PersistentConnectionAware;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.ManualExtraInjectionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import com.f2prateek.dart.Dart;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Base {@link android.app.Activity} class for every Activity in this application.
 */
public abstract class BaseActivity<C> extends RxAppCompatActivity implements HasComponent<C>
{


    /**
     * Built once in onCreate by createComponent. It can be null if a subclass returns null, and
     * onResume then treats it as not persistent-connection aware.
     */
    private C mComponent;
    /**
     * Entries are appended on every attach and never removed, so getBaseFragments must filter out
     * cleared references and repeats.
     */
    private List<WeakReference<BaseFragment<?>>> fragList = new ArrayList<>();


    /**
     * Get component for internal use.
     *
     * @return
     *     The component.
     */
    public C getComponent()
    {
        return mComponent;
    }


    /**
     * Injection runs before super.onCreate so that mComponent already exists when super.onCreate
     * restores saved fragments that may ask for it. The window feature is requested before
     * setContentView because Android rejects requestWindowFeature once content has been added.
     */
    @CallSuper
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        // ManualExtraInjectionActivity dart should be handled outside of the activity.
        if (!(this instanceof ManualExtraInjectionActivity))
        {
            initializeDart();
        }

        initializeInjector();

        super.onCreate(savedInstanceState);

        setRequestedOrientation(getPreferredOrientation());
        customizeWindow();
        setContentView(getLayout());
    }


    protected void initializeDart()
    {
        Dart.inject(this);
    }


    // ================================================================================================================================
    // Dependency injection setup
    // ================================================================================================================================





    private void initializeInjector()
    {
        final ApplicationComponent applicationComponent = getApplicationComponent();
        // inject runs before createComponent, so a subclass can store state taken from the parent
        // component that its createComponent then reads.
        inject(applicationComponent);
        mComponent = createComponent(applicationComponent, new ActivityModule(this));
    }


    /**
     * Inits basic window properties.
     */
    protected void customizeWindow()
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    protected ApplicationComponent getApplicationComponent()
    {
        return getAndroidApplication().getApplicationComponent();
    }


    protected abstract void inject(ApplicationComponent parentComponent);


    protected abstract C createComponent(ApplicationComponent parentComponent, ActivityModule activityModule);


    /**
     * Gets an instance of {@link AndroidApplication} of this Activity.
     *
     * @return Application.
     */
    protected AndroidApplication getAndroidApplication()
    {
        // Throws ClassCastException if the application class is not AndroidApplication.
        return (AndroidApplication) super.getApplication();
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        // If the activity is not ngmm connection persistence aware, then unmanage all connections,
        // so that connection established in this activity will stay and not be reused by other activities.
        if (!(mComponent instanceof PersistentConnectionAware))
        {
            // A null component also reaches this call, since instanceof is false for null, so
            // every resume of such an activity releases all connections on the shared manager.
            unmanageAllNgmmConnections();
        }
    }


    private void unmanageAllNgmmConnections()
    {
        Timber.d("Unmanaging all NGMM device connections since activity is not persistent connection aware.");
        getApplicationComponent().ngmmDeviceConnectionManager().unmanageAll();
    }


    protected void addFragment(final int containerViewId, final Fragment fragment)
    {
        // With a null tag, the fragment can only be found later by its container id.
        addFragment(null, containerViewId, fragment);
    }


    protected void addFragment(final String tag, final int containerViewId, final Fragment fragment)
    {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }


    protected void addFragment(final String tag, final Fragment fragment)
    {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // No container id is given, so the fragment is added without placing a view in the layout
        // and can be found only by its tag.
        fragmentTransaction.add(fragment, tag);
        fragmentTransaction.commit();
    }


    /**
     * Removes every fragment the manager holds in one transaction. commitNow applies it before
     * returning, so the caller sees an empty manager at once; with no fragments, no transaction is
     * started.
     */
    protected void removeFragments()
    {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final List<Fragment> fragments = fragmentManager.getFragments();
        if (!fragments.isEmpty())
        {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments)
            {
                transaction.remove(fragment);
            }

            transaction.commitNow();
        }
    }


    /**
     * Gets the Activity layout.
     *
     * @return
     *     The layout as a resource ID.
     */
    protected int getLayout()
    {
        return R.layout.activity_layout;
    }


    @Override
    public void onBackPressed()
    {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Only the fragment in activity_fragment_container is asked. The fade transition is set
        // before the check, even when the listener consumes the event.
        final Fragment frag = this.getSupportFragmentManager().findFragmentById(R.id.activity_fragment_container);
        if (frag instanceof OnBackPressedListener)
        {
            // True means the fragment consumed the press; false falls through to the default back
            // behaviour.
            if (((OnBackPressedListener) frag).onBackPressed())
            {
                // Listener catch the event
                return;
            }
        }
        super.onBackPressed();
    }


    /**
     * Gets the preferred orientation.
     *
     * @return
     *     Either {@link ActivityInfo#SCREEN_ORIENTATION_PORTRAIT} or {@link ActivityInfo#SCREEN_ORIENTATION_LANDSCAPE}.
     */
    protected int getPreferredOrientation()
    {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }


    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Each live attached BaseFragment receives the restart once.
        for (final BaseFragment<?> fragment : getBaseFragments())
        {
            fragment.onRestart();
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment)
    {
        if (fragment instanceof BaseFragment)
        {
            fragList.add(new WeakReference<BaseFragment<?>>((BaseFragment<?>) fragment));
        }
    }


    public List<BaseFragment<?>> getBaseFragments()
    {
        final List<BaseFragment<?>> baseFragmentList = new ArrayList<>();
        for (final WeakReference<BaseFragment<?>> reference : fragList)
        {
            final BaseFragment<?> baseFragment = reference.get();
            // Skips cleared references and repeats. For example, references [A, cleared, A] yield
            // [A].
            if (null != baseFragment && !baseFragmentList.contains(baseFragment))
            {
                baseFragmentList.add(baseFragment);
            }
        }
        return baseFragmentList;
    }





}
