/*
 * A link annotation that carries a URL, optional styles and an optional interaction listener,
 * compared and hashed by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UrlLinkAnnotation extends LinkAnnotationBase {
    public final LinkListener linkInteractionListener;
    public final LinkStyles styles;
    public final String url;

    public UrlLinkAnnotation(String url, LinkStyles styles, LinkListener linkInteractionListener) {
        this.url = url;
        this.styles = styles;
        this.linkInteractionListener = linkInteractionListener;
    }

    @Override
    public final LinkListener getLinkInteractionListener() {
        return this.linkInteractionListener;
    }

    @Override
    public final LinkStyles getStyles() {
        return this.styles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkAnnotation)) {
            return false;
        }
        UrlLinkAnnotation urlLinkAnnotation = (UrlLinkAnnotation) obj;
        // The three fields are compared null-safely, in order, and the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.url, urlLinkAnnotation.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.styles, urlLinkAnnotation.styles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkInteractionListener, urlLinkAnnotation.linkInteractionListener)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Styles and listener may be null and count as 0, but url is dereferenced, so it must not
        // be null. For example, with only a url of hash u, the result is u*31*31.
        int urlHash = this.url.hashCode() * 31;
        LinkStyles linkStyles = this.styles;
        int stylesHash = (urlHash + (linkStyles != null ? linkStyles.hashCode() : 0)) * 31;
        LinkListener listener = this.linkInteractionListener;
        return stylesHash + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Only the URL appears in the text, and the styles and listener are left out.
        return FormatSupport.wrap("LinkAnnotation.Url(url=", this.url, ")");
    }
}
