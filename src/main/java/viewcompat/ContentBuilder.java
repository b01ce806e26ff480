/*
 * Common builder contract. ContentWrapper implements it over the platform builder and
 * ContentBuilderCompat over plain fields, and both end in build.
 */
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

import contentinfo.ContentWrapper;

/**
 * Builds the content payload that a view receives.
 */
public interface ContentBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentWrapper build();
}
