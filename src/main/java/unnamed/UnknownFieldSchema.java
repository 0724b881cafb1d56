/*
 * A message schema that works on a generated message's unknown-field set. Merging, sizing,
 * equality and hashing all go through those fields, while the extension schema is only held and
 * null-checked. Sizes are computed as message-set items and memoized on the field set. New
 * messages come from the default instance given to the constructor.
 */
package unnamed;

public final class UnknownFieldSchema implements MessageSchema {
    public final UnknownFieldConverter converter;
    public final ExtensionSchema extensions;
    public final MessageLite defaultInstance;

    public UnknownFieldSchema(UnknownFieldConverter unknownFieldConverter, ExtensionSchema extensionSchema, MessageLite messageLite) {
        this.converter = unknownFieldConverter;
        // The extension schema must not be null; otherwise getClass() throws a
        // NullPointerException.
        extensionSchema.getClass();
        this.extensions = extensionSchema;
        this.defaultInstance = messageLite;
    }

    @Override // unnamed.MessageSchema
    public final void mergeFrom(Object message, Object other) {
        SchemaUtil.mergeUnknownFields(this.converter, message, other);
    }

    @Override // unnamed.MessageSchema
    public final void makeImmutable(Object message) {
        this.converter.getClass();
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        UnknownFieldSetLite unknownFieldSetLite = generatedMessage.unknownFields;
        // Clearing mutable marks the unknown-field set as frozen.
        if (unknownFieldSetLite.mutable) {
            unknownFieldSetLite.mutable = false;
        }
        this.extensions.getClass();
        ExtensionHelper.checkMutable(message);
        throw null;
    }

    @Override // unnamed.MessageSchema
    public final int getSerializedSize(GeneratedMessage message) {
        this.converter.getClass();
        UnknownFieldSetLite unknownFieldSetLite = message.unknownFields;
        // A value of -1 means the size has not been computed yet; any other value is returned as
        // stored.
        int memoized = unknownFieldSetLite.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Every unknown field is sized as a message-set item: start/end group tags, type id and payload.
        for (int index = 0; index < unknownFieldSetLite.count; index++) {
            // Shifting right by 3 drops the wire-type bits and leaves the field number, which is
            // used as the type id; for example, tag 90 gives type id 11.
            int typeId = unknownFieldSetLite.tags[index] >>> 3;
            ByteString payload = (ByteString) unknownFieldSetLite.objects[index];
            // The tag size for field 1 is counted twice, once for the start-group tag and once for
            // the end-group tag.
            int groupTagsSize = CodedOutputStream.computeTagSize(1) * 2;
            int typeIdTagSize = CodedOutputStream.computeTagSize(2);
            int headerSize = CodedOutputStream.computeUInt32SizeNoTag(typeId) + typeIdTagSize + groupTagsSize;
            // The payload is sized as length-delimited bytes field 3. For type id 11 and a 5-byte
            // payload: group tags 2, type-id tag 1, type id 1, and payload 1+1+5 = 7, giving 11
            // bytes.
            size += CodedOutputStream.computeBytesSize(3, payload) + headerSize;
        }
        // Later calls return the stored value without rescanning the fields.
        unknownFieldSetLite.memoizedSize = size;
        return size;
    }

    @Override // unnamed.MessageSchema
    public final boolean isInitialized(Object message) {
        this.extensions.getClass();
        ExtensionHelper.checkMutable(message);
        throw null;
    }

    @Override // unnamed.MessageSchema
    public final void writeTo(Object message, Writer writer) {
        this.extensions.getClass();
        ExtensionHelper.checkMutable(message);
        throw null;
    }

    @Override // unnamed.MessageSchema
    public final boolean equals(GeneratedMessage message, GeneratedMessage other) {
        this.converter.getClass();
        // Only unknown fields are compared, so two messages with equal unknown-field sets count as
        // equal here.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.MessageSchema
    public final void mergeFrom(Object message, Reader reader, ExtensionRegistryLite extensionRegistryLite) {
        this.converter.getClass();
        UnknownFieldConverter.getBuilderFromMessage(message);
        this.extensions.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.MessageSchema
    public final GeneratedMessage newInstance() {
        MessageLite messageLite = this.defaultInstance;
        // A GeneratedMessage default instance yields a fresh mutable instance of the same type.
        if (messageLite instanceof GeneratedMessage) {
            return ((GeneratedMessage) messageLite).newMutableInstance();
        }
        return ((DefaultInstanceBuilder) ((GeneratedMessage) messageLite).dynamicMethod(5)).buildPartial();
    }

    @Override // unnamed.MessageSchema
    public final int hashCode(GeneratedMessage message) {
        this.converter.getClass();
        // The hash comes from the unknown-field set alone, which matches what equals above
        // compares.
        return message.unknownFields.hashCode();
    }
}
