package app.fragment;

/**
 * A fixed copy of a fragment's lifecycle handlers, taken from a {@link FragmentCallback}.
 */
public final class RebootListener {
    public final Object onCreate;
    public final Object onStart;
    public final Object onResume;
    public final Object onPause;
    public final Object onStop;
    public final Object onDestroy;
    public final Object onDetach;
    public final Object onAttach;
    public final Object onCreateView;
    public final Object onViewCreated;
    public final Object onSave;
    public final Object onActivityCreated;

    /**
     * The arguments follow the field order, onCreate through onActivityCreated. Since every one is
     * an Object, two swapped arguments still compile.
     */
    public RebootListener(Object onCreate, Object onStart, Object onResume, Object onPause, Object onStop,
            Object onDestroy, Object onDetach, Object onAttach, Object onCreateView, Object onViewCreated,
            Object onSave, Object onActivityCreated) {
        // Only the references are stored, so reassigning a FragmentCallback field later does not
        // change this copy.
        this.onCreate = onCreate;
        this.onStart = onStart;
        this.onResume = onResume;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onDestroy = onDestroy;
        this.onDetach = onDetach;
        this.onAttach = onAttach;
        this.onCreateView = onCreateView;
        this.onViewCreated = onViewCreated;
        this.onSave = onSave;
        this.onActivityCreated = onActivityCreated;
    }
}
