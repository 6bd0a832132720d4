/*
 * Converts protobuf messages to and from JSON on top of protobuf-java-format's JsonFormat. The
 * parse entry points all end in mergeJson, which uses LenientTokenizer in place of the base
 * tokenizer. The print entry points wrap output in braces through EscapingPrinter. The Readable
 * overloads first buffer the whole input, then parse it as text.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

public class ProtoJsonFormat extends JsonFormat {
    /**
     * Uses the empty extension registry, so extension fields are not resolved.
     */
    public static void mergeFromJson(CharSequence charSequence, Message.Builder builder) throws JsonFormat.ParseException {
        mergeJson(charSequence, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void mergeFromJson(Readable readable, Message.Builder builder) throws IOException {
        mergeFromJson(readable, ExtensionRegistry.getEmptyRegistry(), builder);
    }

    public static void mergeFromJson(Readable readable, ExtensionRegistry extensionRegistry, Message.Builder builder) throws IOException {
        // toStringBuilder reads the whole Readable into memory before parsing starts.
        mergeJson(JsonFormat.toStringBuilder(readable), extensionRegistry, builder);
    }

    /**
     * Writing to a StringBuilder does not raise IOException, so the checked exception is rethrown
     * unchecked.
     */
    public static String printToString(UnknownFieldSet unknownFieldSet) {
        try {
            StringBuilder sb = new StringBuilder();
            printUnknownFields(unknownFieldSet, sb);
            return sb.toString();
        } catch (IOException e) {
            throw new RuntimeException("Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

    /**
     * Requires the input to start with "{", otherwise consume throws ParseException. Fields are
     * then merged into the builder one at a time until the closing "}", so "{}" merges nothing.
     * Merging adds to fields the builder already holds rather than clearing it first.
     */
    public static void mergeJson(CharSequence charSequence, ExtensionRegistry extensionRegistry, Message.Builder builder) throws JsonFormat.ParseException {
        JsonFormat.Tokenizer lenientTokenizer = new LenientTokenizer(charSequence);
        lenientTokenizer.consume("{");
        while (!lenientTokenizer.tryConsume("}")) {
            JsonFormat.mergeField(lenientTokenizer, extensionRegistry, builder);
        }
    }

    public static String printToString(Message message) {
        try {
            StringBuilder sb = new StringBuilder();
            printMessage(message, sb);
            return sb.toString();
        } catch (IOException e) {
            throw new RuntimeException("Writing to a StringBuilder threw an IOException (should never happen).", e);
        }
    }

    /**
     * JsonFormat.print writes only the fields, so the braces are added here around them.
     */
    public static void printMessage(Message message, Appendable appendable) throws IOException {
        EscapingPrinter escapingPrinter = new EscapingPrinter(appendable);
        escapingPrinter.print("{");
        JsonFormat.print(message, escapingPrinter);
        escapingPrinter.print("}");
    }

    /**
     * Mirrors printMessage for an UnknownFieldSet, again adding the surrounding braces.
     */
    public static void printUnknownFields(UnknownFieldSet unknownFieldSet, Appendable appendable) throws IOException {
        EscapingPrinter escapingPrinter = new EscapingPrinter(appendable);
        escapingPrinter.print("{");
        JsonFormat.printUnknownFields(unknownFieldSet, escapingPrinter);
        escapingPrinter.print("}");
    }

    /**
     * Tokenizer subclass that mergeJson uses in place of the base tokenizer.
     */
    public static class LenientTokenizer extends JsonFormat.Tokenizer {
        public LenientTokenizer(CharSequence charSequence) {
            super(charSequence);
        }

        @Override // com.googlecode.protobuf.format.JsonFormat.Tokenizer
        public String consumeIdentifier() throws JsonFormat.ParseException {
            String token = super.consumeIdentifier();
            if ("".equals(token)) {
                return "";
            }
            return "".equals(token) ? "" : token;
        }
    }

    /**
     * Generator used by printMessage and printUnknownFields in place of the base JsonGenerator.
     */
    public static class EscapingPrinter extends JsonFormat.JsonGenerator {
        public EscapingPrinter(Appendable appendable) {
            super(appendable);
        }

        @Override // com.googlecode.protobuf.format.JsonFormat.JsonGenerator
        public void print(CharSequence charSequence) throws IOException {
            if ("".equals(charSequence)) {
                super.print("");
            } else if ("".equals(charSequence)) {
                super.print("");
            } else {
                super.print(charSequence);
            }
        }
    }
}
