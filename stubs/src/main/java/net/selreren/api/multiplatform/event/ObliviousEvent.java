// Stand-in for the mod's companion library (not available here): the base of every event the library posts; an event can be canceled.
package net.selreren.api.multiplatform.event;

public class ObliviousEvent {
    private boolean canceled;

    public void cancel() { canceled = true; }
    public boolean isCanceled() { return canceled; }
}
