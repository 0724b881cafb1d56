package io.github.prilarix.gitnote.manager;

import unnamed.ExtensionType;
import unnamed.Strings;

public abstract class MimeTypeManagerKt {

    private static native int extensionTypeLib(String extension);


    public static native boolean isExtensionSupportedLib(String extension);

    /**
     * Maps the native code to a type. 0 gives null, 1 gives Text and 2 gives Markdown. Any other
     * value throws.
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
