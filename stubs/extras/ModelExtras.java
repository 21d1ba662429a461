// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (made-up name extras.ModelExtras); leftover only.
package extras;

public abstract class ModelExtras {
}
