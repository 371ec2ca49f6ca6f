/*
 * Grades measured values held in JSON arrays into levels 0, 1 or 2. Each check walks every value,
 * grades it against fixed or type-dependent tolerance bands and keeps the highest grade seen
 * through getMax, so one bad value decides the result. An empty array yields 0. Values are read
 * with JSONArray.getDouble, so a non-numeric or missing entry aborts the whole check with
 * JSONException instead of being graded.
 */
package com.zalvavo.pms.util;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 实测实量质量验收检查结果检测
 */
public class MeasureDataCheckUtil {

    /**
     * The band width depends on idtype and number: idtypes 0 and 1 use 10, raised to 12 when
     * number exceeds 6; idtype 3 uses 10 when number exceeds 3 and 5 otherwise. Any other idtype
     * returns 0 at once without reading the array. A null number throws NullPointerException on
     * unboxing for idtypes 0, 1 and 3.
     */
    public static int Check_CZD(JSONArray czdja,int idtype, Double number) throws JSONException {
        int limit = 10;
        int maxLeavel= 0;
        switch (idtype) {
            case 0:
            case 1:
                if(number>6)
                    limit = 12;
                break;
            case 3:
                if(!(number>3))
                    limit = 5;
                break;
            default:
                return maxLeavel;
        }
        for (int i = 0; i < czdja.length(); i++) {
            // Values from 0 to limit grade 0, values above limit up to 1.5 times limit grade 1,
            // and everything else, negatives included, grades 2. For example, idtype 1 with number
            // 7 gives limit 12, so 3, 14 and 20 grade 0, 1 and 2, and the result is 2.
            if (czdja.getDouble(i) >= 0 && czdja.getDouble(i) <= limit) {
                maxLeavel = getMax(maxLeavel, 0);
            } else if ((czdja.getDouble(i) < 0 && czdja.getDouble(i) >= 0) ||
                    (czdja.getDouble(i) > limit && czdja.getDouble(i) <= limit * 1.5)) {
                maxLeavel = getMax(maxLeavel, 1);
            } else {
                maxLeavel = getMax(maxLeavel, 2);
            }
        }
        return maxLeavel;
    }

    /**
     * Uses asymmetric fixed bands: positives up to 10 grade 0, up to 15 grade 1, and higher grade
     * 2; negatives down to -5 grade 0, down to -7.5 grade 1, and lower grade 2; exactly 0 grades
     * 0. For example -6 and 12 both grade 1, giving 1.
     */
    public static int Check_JMCC(JSONArray czdja) throws JSONException {
        int maxLeavel = 0;

        for (int i = 0; i < czdja.length(); i++) {
            if (czdja.getDouble(i) > 0) {
                if (czdja.getDouble(i) <= 10) {
                    maxLeavel = getMax(maxLeavel, 0);
                } else if (czdja.getDouble(i) <= 15) {
                    maxLeavel = getMax(maxLeavel, 1);
                } else
                    maxLeavel = getMax(maxLeavel, 2);
            } else if (czdja.getDouble(i) < 0) {
                if (czdja.getDouble(i) >= -5) {
                    maxLeavel = getMax(maxLeavel, 0);
                } else if (czdja.getDouble(i) >= -7.5) {
                    maxLeavel = getMax(maxLeavel, 1);
                } else
                    maxLeavel = getMax(maxLeavel, 2);
            } else {
                maxLeavel = getMax(maxLeavel, 0);
            }
        }
        return maxLeavel;
    }

    /**
     * Band width is 8 for idtypes 1 and 3 and 15 for every other idtype, and values are then
     * banded as in Check_CZD. For example idtype 3 with values 9 and 13 grades 9 as 1 (within 12)
     * and 13 as 2, so the result is 2.
     */
    public static int Check_PZD(JSONArray czdja, int idtype) throws JSONException {
        int limit;
        int maxLeavel= 0;

        switch (idtype) {
            case 1:
            case 3:
                limit = 8;
                break;
            default:
                limit = 15;
                break;
        }
        for (int i = 0; i < czdja.length(); i++) {
            if (czdja.getDouble(i) >= 0 && czdja.getDouble(i) <= limit) {
                maxLeavel = getMax(maxLeavel, 0);
            } else if ((czdja.getDouble(i) < 0 && czdja.getDouble(i) >= 0) ||
                    (czdja.getDouble(i) > limit && czdja.getDouble(i) <= limit * 1.5)) {
                maxLeavel = getMax(maxLeavel, 1);
            } else {
                maxLeavel = getMax(maxLeavel, 2);
            }
        }
        return maxLeavel;
    }

    /**
     * Applies the same bands as Check_JMCC value for value, so the two return the same grade for
     * the same array.
     */
    public static int Check_HD(JSONArray czdja) throws JSONException {
        int maxLeavel = 0;

        for (int i = 0; i < czdja.length(); i++) {
            if (czdja.getDouble(i) > 0) {
                if (czdja.getDouble(i) <= 10) {
                    maxLeavel = getMax(maxLeavel, 0);
                } else if (czdja.getDouble(i) <= 15) {
                    maxLeavel = getMax(maxLeavel, 1);
                } else
                    maxLeavel = getMax(maxLeavel, 2);
            } else if (czdja.getDouble(i) < 0) {
                if (czdja.getDouble(i) >= -5) {
                    maxLeavel = getMax(maxLeavel, 0);
                } else if (czdja.getDouble(i) >= -7.5) {
                    maxLeavel = getMax(maxLeavel, 1);
                } else
                    maxLeavel = getMax(maxLeavel, 2);
            } else {
                maxLeavel = getMax(maxLeavel, 0);
            }
        }
        return maxLeavel;
    }

    /**
     * Each element must itself be an array, and each checked entry is graded by magnitude:
     * absolute values in (10, 15] give 1, above 15 give 2, and up to 10, zero included, leave the
     * grade unchanged. Entries 0 and 1 are always read, so each inner array needs at least two
     * numbers.
     */
    public static int Check_MCDKCC(JSONArray czdja,boolean isDoSNDM ) throws JSONException {
        int maxLeavel = 0;

        for (int i = 0; i < czdja.length(); i++) {
            if (czdja.getJSONArray(i).getDouble(0) > 0) {
                if (czdja.getJSONArray(i).getDouble(0) <= 15 && czdja.getJSONArray(i).getDouble(0) > 10) {
                    maxLeavel = getMax(maxLeavel, 1);
                } else if (czdja.getJSONArray(i).getDouble(0) > 15) {
                    maxLeavel = getMax(maxLeavel, 2);
                }
            } else if (czdja.getJSONArray(i).getDouble(0) < 0) {
                if (czdja.getJSONArray(i).getDouble(0) >= -15 && czdja.getJSONArray(i).getDouble(0) < -10) {
                    maxLeavel = getMax(maxLeavel, 1);
                } else if (czdja.getJSONArray(i).getDouble(0) < -15) {
                    maxLeavel = getMax(maxLeavel, 2);
                }
            }

            if (czdja.getJSONArray(i).getDouble(1) > 0) {
                if (czdja.getJSONArray(i).getDouble(1) <= 15 && czdja.getJSONArray(i).getDouble(1) > 10) {
                    maxLeavel = getMax(maxLeavel, 1);
                } else if (czdja.getJSONArray(i).getDouble(1) > 15) {
                    maxLeavel = getMax(maxLeavel, 2);
                }
            } else if (czdja.getJSONArray(i).getDouble(1) < 0) {
                if (czdja.getJSONArray(i).getDouble(1) >= -15 && czdja.getJSONArray(i).getDouble(1) < -10) {
                    maxLeavel = getMax(maxLeavel, 1);
                } else if (czdja.getJSONArray(i).getDouble(1) < -15) {
                    maxLeavel = getMax(maxLeavel, 2);
                }
            }

            // With isDoSNDM set, entries 2 and 3 are graded only when present; otherwise both are
            // read unconditionally and a shorter inner array throws JSONException. With the flag
            // off, [[12, -3, 0, -16]] grades 12 as 1 and -16 as 2, returning 2.
            if (isDoSNDM) {
                if ((czdja.getJSONArray(i).length() > 2)) {

                    if (czdja.getJSONArray(i).getDouble(2) > 0) {
                        if (czdja.getJSONArray(i).getDouble(2) <= 15 && czdja.getJSONArray(i).getDouble(2) > 10) {
                            maxLeavel = getMax(maxLeavel, 1);
                        } else if (czdja.getJSONArray(i).getDouble(2) > 15) {
                            maxLeavel = getMax(maxLeavel, 2);
                        }
                    } else if (czdja.getJSONArray(i).getDouble(2) < 0) {
                        if (czdja.getJSONArray(i).getDouble(2) >= -15 && czdja.getJSONArray(i).getDouble(2) < -10) {
                            maxLeavel = getMax(maxLeavel, 1);
                        } else if (czdja.getJSONArray(i).getDouble(2) < -15) {
                            maxLeavel = getMax(maxLeavel, 2);
                        }
                    }
                }


                if ((czdja.getJSONArray(i).length() > 3)) {

                    if (czdja.getJSONArray(i).getDouble(3) > 0) {
                        if (czdja.getJSONArray(i).getDouble(3) <= 15 && czdja.getJSONArray(i).getDouble(3) > 10) {
                            maxLeavel = getMax(maxLeavel, 1);
                        } else if (czdja.getJSONArray(i).getDouble(3) > 15) {
                            maxLeavel = getMax(maxLeavel, 2);
                        }
                    } else if (czdja.getJSONArray(i).getDouble(3) < 0) {
                        if (czdja.getJSONArray(i).getDouble(3) >= -15 && czdja.getJSONArray(i).getDouble(3) < -10) {
                            maxLeavel = getMax(maxLeavel, 1);
                        } else if (czdja.getJSONArray(i).getDouble(3) < -15) {
                            maxLeavel = getMax(maxLeavel, 2);
                        }
                    }
                }
            }else {
                if (czdja.getJSONArray(i).getDouble(2) > 0) {
                    if (czdja.getJSONArray(i).getDouble(2) <= 15 && czdja.getJSONArray(i).getDouble(2) > 10) {
                        maxLeavel = getMax(maxLeavel, 1);
                    } else if (czdja.getJSONArray(i).getDouble(2) > 15) {
                        maxLeavel = getMax(maxLeavel, 2);
                    }
                } else if (czdja.getJSONArray(i).getDouble(2) < 0) {
                    if (czdja.getJSONArray(i).getDouble(2) >= -15 && czdja.getJSONArray(i).getDouble(2) < -10) {
                        maxLeavel = getMax(maxLeavel, 1);
                    } else if (czdja.getJSONArray(i).getDouble(2) < -15) {
                        maxLeavel = getMax(maxLeavel, 2);
                    }
                }


                if (czdja.getJSONArray(i).getDouble(3) > 0) {
                    if (czdja.getJSONArray(i).getDouble(3) <= 15 && czdja.getJSONArray(i).getDouble(3) > 10) {
                        maxLeavel = getMax(maxLeavel, 1);
                    } else if (czdja.getJSONArray(i).getDouble(3) > 15) {
                        maxLeavel = getMax(maxLeavel, 2);
                    }
                } else if (czdja.getJSONArray(i).getDouble(3) < 0) {
                    if (czdja.getJSONArray(i).getDouble(3) >= -15 && czdja.getJSONArray(i).getDouble(3) < -10) {
                        maxLeavel = getMax(maxLeavel, 1);
                    } else if (czdja.getJSONArray(i).getDouble(3) < -15) {
                        maxLeavel = getMax(maxLeavel, 2);
                    }
                }
            }
        }
        return maxLeavel;
    }

    /**
     * Returns the larger value, or the other value when one is null; within this class it is only
     * called with int grades, so the null branches are not reached here.
     */
    public static int getMax(Integer first, Integer second) {
        if (first == null) return second;
        if (second == null) return first;
        return first > second ? first : second;
    }
}
