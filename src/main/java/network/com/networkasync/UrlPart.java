package network.com.networkasync;

/**
 * RequestSender joins these names into URL text, so renaming a constant changes the address.
 */
public enum UrlPart{
    http,
    www,
    techspace,
    co,
    kr,
    api,
    ImageUpload,
    posting
}
