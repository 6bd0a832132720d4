package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ClientFactory {


    /**
     * Creates a {@link LoadMoreFooter} for the given {@link InitRequest}.
     *
     * @param context the context
     * @param request the request
     * @return the created instance
     */
    @NonNull
    LoadMoreFooter create(@NonNull Context context, @NonNull InitRequest request);
}
