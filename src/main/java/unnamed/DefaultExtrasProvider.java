package unnamed;

/** Gives the extras a ViewModel factory gets by default (HasDefaultViewModelProviderFactory's role). */
public interface DefaultExtrasProvider {
    ExtrasMap getDefaultViewModelCreationExtras();
}
