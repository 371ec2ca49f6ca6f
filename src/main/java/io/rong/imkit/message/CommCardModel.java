package io.rong.imkit.message;

import java.util.List;

/**
 * The JSON of a card message (CommCardMessage): a header title, body blocks of elements (texts,
 * pictures, buttons with links) and the business module it comes from.
 */
public class CommCardModel {
    private HeaderDTO header;
    private List<BodyDTO> body;
    private ModuleDTO module;

    public HeaderDTO getHeader() {
        return header;
    }

    public List<BodyDTO> getBody() {
        return body;
    }

    public ModuleDTO getModule() {
        return module;
    }

    /** A link, by platform. */
    public static class HrefDTO {
        private UrlValDTO urlVal;

        public UrlValDTO getUrlVal() {
            return urlVal;
        }

        public static class UrlValDTO {
            private String androidUrl;
            private String pcUrl;

            public String getAndroidUrl() {
                return androidUrl;
            }

            public String getPcUrl() {
                return pcUrl;
            }
        }
    }

    public static class HeaderDTO {
        private TitleDTO title;

        public TitleDTO getTitle() {
            return title;
        }

        public static class TitleDTO {
            private ContentDTO content;

            public ContentDTO getContent() {
                return content;
            }

            public static class ContentDTO {
                private String text;
                private String color;
                private String backColor;

                public String getText() {
                    return text;
                }

                public String getColor() {
                    return color;
                }

                public String getBackColor() {
                    return backColor;
                }
            }
        }
    }

    /**
     * A block: tag "single_text", "action" (layout "bisected" for side-by-side buttons),
     * "double_text", "pic_text" or "img_mask".
     */
    public static class BodyDTO {
        private String tag;
        private String layout;
        private HrefDTO href;
        private List<ElementsDTO> elements;

        public String getTag() {
            return tag;
        }

        public String getLayout() {
            return layout;
        }

        public HrefDTO getHref() {
            return href;
        }

        public List<ElementsDTO> getElements() {
            return elements;
        }

        /** An element: tag "text" or "img" in a mask block. */
        public static class ElementsDTO {
            private String tag;
            private ContentDTO content;
            private HrefDTO href;
            /** Measured on screen, not part of the JSON. */
            private transient float totalWidth;

            public String getTag() {
                return tag;
            }

            public ContentDTO getContent() {
                return content;
            }

            public HrefDTO getHref() {
                return href;
            }

            public float getTotalWidth() {
                return totalWidth;
            }

            public void setTotalWidth(float totalWidth) {
                this.totalWidth = totalWidth;
            }

            public static class ContentDTO {
                private String text;
                private String color;
                private String style;
                private String url;

                public String getText() {
                    return text;
                }

                public String getColor() {
                    return color;
                }

                public String getStyle() {
                    return style;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }

    public static class ModuleDTO {
        private String businessType;
        private String messageDigest;

        public String getBusinessType() {
            return businessType;
        }

        public String getMessageDigest() {
            return messageDigest;
        }
    }
}
