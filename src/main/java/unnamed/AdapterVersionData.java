/*
 * Holds an adapter version and an SDK version as two JSON-keyed string fields, and derives
 * equality, a hash and a readable form from both.
 */
package unnamed;

public final class AdapterVersionData {
    @JsonKey("adapter_version")
    public String adapterVersion;
    @JsonKey("sdk_version")
    public String sdkVersion;

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Either field may be null; ObjectEquality.areEqual is applied to each field pair in
            // turn, so distinct instances with matching strings compare equal.
            return (obj instanceof AdapterVersionData) && ObjectEquality.areEqual(this.adapterVersion, ((AdapterVersionData) obj).adapterVersion) && ObjectEquality.areEqual(this.sdkVersion, ((AdapterVersionData) obj).sdkVersion);
        }
        return true;
    }

    public final int hashCode() {
        String adapterVersion = this.adapterVersion;
        int sdkHash = 0;
        // A null field hashes as 0, and the adapter hash is weighted by 31 before the SDK hash is
        // added, e.g. adapter hash 2 and SDK hash 5 give 2 * 31 + 5 = 67.
        int adapterHash = (adapterVersion == null ? 0 : adapterVersion.hashCode()) * 31;
        String sdkVersion = this.sdkVersion;
        if (sdkVersion != null) {
            sdkHash = sdkVersion.hashCode();
        }
        return adapterHash + sdkHash;
    }

    public final String toString() {
        return StringConcat.concat("AdapterVersionData(adapterVersion=", this.adapterVersion, ", sdkVersion=", this.sdkVersion, ")");
    }
}
