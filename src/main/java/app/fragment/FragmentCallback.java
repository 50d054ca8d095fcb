package app.fragment;

/**
 * The handlers a fragment registers for each of its lifecycle steps; unset steps stay null.
 */
public class FragmentCallback {
    /**
     * Every handler starts as null, and a null field means that lifecycle step has no handler.
     */
    public Object onCreate;
    public Object onStart;
    public Object onResume;
    public Object onPause;
    public Object onStop;
    public Object onDestroy;
    public Object onDetach;
    public Object onAttach;
    public Object onCreateView;
    public Object onViewCreated;
    public Object onSave;
    public Object onActivityCreated;
}
