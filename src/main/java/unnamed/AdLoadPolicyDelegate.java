/*
 * Wraps another AdLoadPolicy, forwarding shouldLoad and isValid to it, while isEnabled always
 * reports false whatever the wrapped policy says.
 */
package unnamed;

public class AdLoadPolicyDelegate extends AdLoadPolicy {
    private AdLoadPolicy loadPolicy;

    public AdLoadPolicyDelegate(AdLoadPolicy loadPolicy) {
        this.loadPolicy = loadPolicy;
    }

    @Override
    public boolean shouldLoad(UpdateInfo updateInfo) {
        return this.loadPolicy.shouldLoad(updateInfo);
    }

    @Override
    public boolean isValid() {
        return this.loadPolicy.isValid();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
