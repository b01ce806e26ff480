/*
 * Has two roles. As a finished payload it carries only info, either a platform ContentInfo or a
 * ContentBuilderCompat. As a builder it owns a ContentInfo.Builder, which setLinkUri and setExtras
 * fill and build turns into a new payload wrapper. Call the builder methods only on an instance
 * made from a clip and a source, since a payload instance has no builder.
 */
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import viewcompat.ContentBuilder;

/**
 * Wraps committed or received content in info; made with a clip and a source, it builds a
 * platform ContentInfo.
 */
public final class ContentWrapper implements ContentBuilder {
    public final Object info;
    private final ContentInfo.Builder builder;

    public ContentWrapper(Object info) {
        this.info = info;
        this.builder = null;
    }

    public ContentWrapper(ClipData clip, int source) {
        this.info = null;
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override // viewcompat.ContentBuilder
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override // viewcompat.ContentBuilder
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override // viewcompat.ContentBuilder
    public ContentWrapper build() {
        // The result carries the built ContentInfo as its info; this builder instance itself keeps
        // info null.
        return new ContentWrapper(builder.build());
    }
}
