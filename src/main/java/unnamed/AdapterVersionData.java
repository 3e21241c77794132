package unnamed;

public final class AdapterVersionData {
    @JsonKey("adapter_version")
    public String adapterVersion;
    @JsonKey("sdk_version")
    public String sdkVersion;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AdapterVersionData) && ObjectEquality.areEqual(this.adapterVersion, ((AdapterVersionData) obj).adapterVersion) && ObjectEquality.areEqual(this.sdkVersion, ((AdapterVersionData) obj).sdkVersion);
        }
        return true;
    }

    public final int hashCode() {
        String str = this.adapterVersion;
        int i = 0;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.sdkVersion;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return iHashCode + i;
    }

    public final String toString() {
        return HashUtil.concat("AdapterVersionData(adapterVersion=", this.adapterVersion, ", sdkVersion=", this.sdkVersion, ")");
    }
}
