/*
 * Maps a file extension to a small type code without regard to case, and then to an ExtensionType,
 * so callers can test support or get the type.
 */
package io.github.prilarix.gitnote.manager;

import unnamed.ExtensionType;
import unnamed.Strings;

public abstract class MimeTypeManagerKt {

    /**
     * Codes are 1 for txt, 2 for md or markdown and 0 otherwise; for example "MD" lowercases to
     * "md" and gives 2.
     */
    private static int extensionTypeLib(String extension) {
        switch (extension.toLowerCase()) {
            case "txt": return 1;
            case "md": case "markdown": return 2;
            default: return 0;
        }
    }


    public static boolean isExtensionSupportedLib(String extension) {
        return extensionTypeLib(extension) != 0;
    }

    /**
     * An unsupported extension returns null rather than throwing; the exception branch covers
     * codes other than 0, 1 and 2.
     */
    public static final ExtensionType getMimeType(String extension) throws Exception {
        int type = extensionTypeLib(extension);
        switch (type) {
            case 0:
                return null;
            case 1:
                return ExtensionType.Text;
            case 2:
                return ExtensionType.Markdown;
            default:
                throw new Exception(Strings.concat(type, "Invalid number for ExtensionType: ^"));
        }
    }

}
