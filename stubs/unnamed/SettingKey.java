// Stand-in for gRPC's OkHttp transport HTTP/2 setting identifiers, each with its bit.
package unnamed;

public enum SettingKey {
    HEADER_TABLE_SIZE(1), ENABLE_PUSH(2), MAX_CONCURRENT_STREAMS(4), MAX_FRAME_SIZE(5), MAX_HEADER_LIST_SIZE(6), INITIAL_WINDOW_SIZE(7);

    public final int bit;

    SettingKey(int bit) {
        this.bit = bit;
    }
}
