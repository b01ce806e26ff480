/*
 * Stores the link and extras in public fields; clip and source are assigned directly. build
 * returns a ContentWrapper whose info is this builder itself, so setters called after build still
 * change that payload.
 */
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import contentinfo.ContentWrapper;

/**
 * The content builder for versions without the platform ContentInfo: it keeps the fields and
 * builds a payload that wraps itself.
 */
public final class ContentBuilderCompat implements ContentBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override // viewcompat.ContentBuilder
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override // viewcompat.ContentBuilder
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override // viewcompat.ContentBuilder
    public ContentWrapper build() {
        return new ContentWrapper(this);
    }
}
