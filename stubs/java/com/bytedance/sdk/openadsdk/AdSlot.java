/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves and which is not
 * rebuilt: it lets the app's ad code run. A load hands back one plain ad whose view is a solid
 * placeholder; render reports success; a tap reports a click, the × reports a dislike, closing a shown
 * ad reports its dismissal, and the splash ad ends after a countdown or a skip.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    /**
     * No load in these stubs reads codeId; the SDK picks ads by it.
     */
    final String codeId;
    final float width;
    final float height;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
        width = builder.width;
        height = builder.height;
    }

    public static final class Builder {
        String codeId;
        float width;
        float height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Width and height in dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
