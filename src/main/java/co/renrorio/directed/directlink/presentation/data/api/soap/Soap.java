/*
 * Collects the prefixes and namespace references for naming SOAP elements; ENVELOPE and BODY join
 * the soap prefix with a colon, giving soap:Envelope and soap:Body.
 */
package co.renrorio.directed.directlink.presentation.data.api.soap;

public final class Soap {

    public static final String PREFIX = "soap";
    public static final String REFERENCE = "http://schemas.xmlsoap.org/soap/envelope/";

    public static final String ENVELOPE = PREFIX + ":" + "Envelope";
    public static final String BODY = PREFIX + ":" + "Body";

    /**
     * A second set of prefixes and a namespace reference, kept apart from the envelope ones.
     */
    public static class Directechs {

        public static final String APP_PREFIX = "app";
        public static final String PREFIX = "dir";
        public static final String REFERENCE = "https://appservices.directechs.com/";
    }
}
