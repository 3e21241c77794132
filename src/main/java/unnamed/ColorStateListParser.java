/*
 * Builds a ColorStateList from a selector XML resource. parseColorStateList moves to the root
 * element, then inflateColorStateList reads each item's color, alpha multiplier and optional L*
 * tone. The item's remaining attributes become its state spec. A color that refers to a non-color
 * resource is parsed recursively as another selector, and that selector's default color is used.
 * Colors and specs are collected in parallel growing arrays, which are copied to exact length at
 * the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.math.MathUtils;

import com.dorroza.mgrabat.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {
    /**
     * Holds one TypedValue per thread, reused for every resource lookup on that thread. The
     * ThreadLocal is raw, so values are cast when read.
     */
    public static final ThreadLocal typedValueHolder = new ThreadLocal();

    public ColorStateListParser() {
    }

    /**
     * The root element's name is not checked here; inflateColorStateList rejects anything other
     * than "selector".
     */
    public static ColorStateList parseColorStateList(Resources res, XmlResourceParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skips events until the first START_TAG or END_DOCUMENT; a document with no
        // element throws below.
        while((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        } else {
            return inflateColorStateList(res, parser, attrs, theme);
        }
    }

    public static ColorStateList inflateColorStateList(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        // A root other than "selector" fails, and the message includes the parser position.
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        else {
            // Items are taken only at one level below the selector or shallower; start tags nested
            // deeper are skipped.
            int itemDepth = xmlPullParser.getDepth() + 1;
            // Starts with room for 20 items; colors[i] belongs to stateSpecs[i].
            int[][] stateSpecs = new int[20][];
            int[] colors = new int[stateSpecs.length];
            int count = 0;
            while (true) {
                int next = xmlPullParser.next();
                if (next == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                int currentDepth = xmlPullParser.getDepth();
                // END_TAG above item depth means the selector has closed; END_DOCUMENT
                // also stops the loop.
                if (currentDepth < itemDepth && next == XmlPullParser.END_TAG) {
                    break;
                }
                if (next == XmlPullParser.START_TAG && currentDepth <= itemDepth && xmlPullParser.getName().equals("item")) {
                    int color;
                    float lStar;
                    int[] itemAttrs = ColorAttrs.ITEM_ATTRS;
                    TypedArray typedArray;
                    // With a theme, theme attribute references are resolved; without one, only the
                    // raw attributes are read.
                    if (theme == null) {
                        typedArray = resources.obtainAttributes(attributeSet, itemAttrs);
                    } else {
                        typedArray = theme.obtainStyledAttributes(attributeSet, itemAttrs, 0, 0);
                    }
                    // Index 0 holds the color; -1 means it is not a resource reference.
                    int resourceId = typedArray.getResourceId(0, -1);
                    if (resourceId != -1) {
                        ThreadLocal threadLocal = typedValueHolder;
                        TypedValue cachedValue = (TypedValue) threadLocal.get();
                        TypedValue typedValue;
                        if (cachedValue == null) {
                            typedValue = new TypedValue();
                            threadLocal.set(typedValue);
                        } else {
                            typedValue = cachedValue;
                        }
                        resources.getValue(resourceId, typedValue, true);
                        int valueType = typedValue.type;
                        // Not a plain color value: try to load it as a nested color state list
                        if (valueType < TypedValue.TYPE_FIRST_COLOR_INT || valueType > TypedValue.TYPE_LAST_COLOR_INT) {
                            try {
                                color = parseColorStateList(resources, resources.getXml(resourceId), theme).getDefaultColor();
                            } catch (Exception unused) {
                                // Magenta is the fallback whenever no color can be read.
                                color = typedArray.getColor(0, Color.MAGENTA);
                            }
                        } else {
                            color = typedArray.getColor(0, Color.MAGENTA);
                        }
                    } else {
                        color = typedArray.getColor(0, Color.MAGENTA);
                    }
                    float alphaMod = 1.0f;
                    // The alpha at index 1 takes precedence over index 3; with neither present,
                    // the multiplier stays 1.0.
                    if (typedArray.hasValue(1)) {
                        alphaMod = typedArray.getFloat(1, 1.0f);
                    } else if (typedArray.hasValue(3)) {
                        alphaMod = typedArray.getFloat(3, 1.0f);
                    }
                    // On API 31 and above, index 2 takes precedence over index 4; -1 means no L*
                    // was given.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (typedArray.hasValue(2)) {
                            lStar = typedArray.getFloat(2, -1.0f);
                        } else {
                            lStar = typedArray.getFloat(4, -1.0f);
                        }
                    } else {
                        lStar = typedArray.getFloat(4, -1.0f);
                    }
                    // The typed array is recycled before the state loop, which reads only the
                    // AttributeSet.
                    typedArray.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] stateSpec = new int[attributeCount];
                    int stateCount = 0;
                    for (int index = 0; index < attributeCount; index++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(index);
                        // Every attribute except the two color-modifier alphas, color and lStar is
                        // treated as a state. A false value is stored as the negated attribute id;
                        // for example, a pressed state set to false is stored as minus its attr
                        // id.
                        if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                            int nextStateCount = stateCount + 1;
                            if (!attributeSet.getAttributeBooleanValue(index, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            stateSpec[stateCount] = attributeNameResource;
                            stateCount = nextStateCount;
                        }
                    }
                    // Cut down to the states actually found.
                    int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateCount);
                    // L* applies only within the range 0 to 100 inclusive.
                    boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                    if (alphaMod != 1.0f || hasLStar) {
                        // The alpha is scaled and rounded. For example, alpha 200 with a 0.5
                        // multiplier gives 100.5, truncated to 100, then clamped to the range 0 to
                        // 255.
                        int alpha = MathUtils.clamp((int) ((Color.alpha(color) * alphaMod) + 0.5f), 0, 255);
                        if (hasLStar) {
                            CamColor cam = CamColor.fromColor(color);
                            float hue = cam.hue;
                            float chroma = cam.chroma;
                            // Near-gray colors (chroma below 1) and an L* that rounds to 0 or 100
                            // go straight to the gray of that L*.
                            if (chroma < 1.0 || ((double) Math.round(lStar)) <= 0.0d || ((double) Math.round(lStar)) >= 100.0d) {
                                color = ColorMath.argbFromLstar(lStar);
                            } else {
                                // Look for a color of the same hue with the requested L*, bisecting the chroma
                                lstarSearch:
                                {
                                    // The hue is clamped to the range 0 to 360 before searching.
                                    if (hue < 0.0f) {
                                        hue = 0.0f;
                                    } else {
                                        hue = Math.min(360.0f, hue);
                                    }
                                    float lowChroma = 0.0f;
                                    float midChroma = chroma;
                                    boolean firstPass = true;
                                    CamColor bestMatch = null;
                                    // The outer loop bisects chroma between lowChroma and the
                                    // current upper chroma until they are within 0.4. The first
                                    // pass tries the full chroma.
                                    while (Math.abs(lowChroma - chroma) >= 0.4f) {
                                        float high = 100.0f;
                                        CamColor match = null;
                                        float bestDeltaE = 1000.0f;
                                        float bestDeltaL = 1000.0f;
                                        float low = 0.0f;
                                        // The inner loop bisects J over 0 to 100 until the
                                        // interval is no wider than 0.01. Each step renders a
                                        // color and measures its actual L*.
                                        while (Math.abs(low - high) > 0.01f) {
                                            float mid = ((high - low) / 2.0f) + low;
                                            int argb = CamColor.fromJch(mid, midChroma, hue).toColor(ViewingConditions.DEFAULT);
                                            float red = ColorMath.linearized(Color.red(argb));
                                            float green = ColorMath.linearized(Color.green(argb));
                                            float blue = ColorMath.linearized(Color.blue(argb));
                                            float[][] matrix = ColorMath.SRGB_TO_XYZ;
                                            // Relative luminance Y is row 1 of the sRGB-to-XYZ
                                            // matrix applied to the linearized channels, divided
                                            // by 100.
                                            float y = ((red * matrix[1][0]) + (green * matrix[1][1]) + (blue * matrix[1][2])) / 100.0f;
                                            float actualLStar;
                                            // CIE L* is linear below 0.008856 (903.2963 times Y)
                                            // and otherwise 116 times the cube root of Y, minus
                                            // 16. For example, Y = 0.18 gives 116 × 0.5646 − 16 ≈
                                            // 49.5.
                                            if (y <= 0.008856452f) {
                                                actualLStar = y * 903.2963f;
                                            } else {
                                                actualLStar = (((float) Math.cbrt(y)) * 116.0f) - 16.0f;
                                            }
                                            float deltaL = Math.abs(lStar - actualLStar);
                                            // A candidate within 0.2 of the target L* is compared
                                            // with the color rebuilt at the same J and chroma but
                                            // the requested hue. It is kept when the distance
                                            // 1.41·d^0.63 is at most 1, and a later kept candidate
                                            // replaces an earlier one.
                                            if (deltaL < 0.2f) {
                                                CamColor candidate = CamColor.fromColor(argb);
                                                CamColor reference = CamColor.fromJch(candidate.j, candidate.chroma, hue);
                                                float deltaJ = candidate.jStar - reference.jStar;
                                                float deltaA = candidate.aStar - reference.aStar;
                                                float deltaB = candidate.bStar - reference.bStar;
                                                float deltaE = (float) (Math.pow(Math.sqrt((deltaB * deltaB) + ((deltaA * deltaA) + (deltaJ * deltaJ))), 0.63d) * 1.41d);
                                                if (deltaE <= 1.0f) {
                                                    bestDeltaE = deltaE;
                                                    bestDeltaL = deltaL;
                                                    match = candidate;
                                                }
                                            }
                                            // Stops early only when both recorded deltas are
                                            // exactly zero.
                                            if (bestDeltaL == 0.0f && bestDeltaE == 0.0f) {
                                                break;
                                            }
                                            // Moves the J bounds toward the target L*.
                                            if (actualLStar < lStar) {
                                                low = mid;
                                            } else {
                                                high = mid;
                                            }
                                        }
                                        // If the full chroma yields a match, it is used at once;
                                        // otherwise bisection starts at the midpoint between
                                        // lowChroma and chroma.
                                        if (firstPass) {
                                            if (match != null) {
                                                color = match.toColor(ViewingConditions.DEFAULT);
                                                break lstarSearch;
                                            }
                                            midChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                            firstPass = false;
                                        } else {
                                            // No match lowers the upper chroma bound; a match is
                                            // kept and raises the lower bound, so the highest
                                            // matching chroma wins.
                                            if (match == null) {
                                                chroma = midChroma;
                                            } else {
                                                bestMatch = match;
                                                lowChroma = midChroma;
                                            }
                                            midChroma = ((chroma - lowChroma) / 2.0f) + lowChroma;
                                        }
                                    }
                                    // If no chroma produced a match, the gray of that L* is used.
                                    color = bestMatch == null ? ColorMath.argbFromLstar(lStar) : bestMatch.toColor(ViewingConditions.DEFAULT);
                                }
                            }
                        }
                        // The computed alpha replaces the top byte and the RGB bits are kept,
                        // whether or not L* changed the color.
                        color = (alpha << 24) | (color & 16777215);
                    }
                    int newCount = count + 1;
                    // Growth goes to 8 while count is 4 or less, and otherwise doubles; with the
                    // initial capacity of 20, the 21st item grows the array to 40.
                    if (newCount > colors.length) {
                        int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                        System.arraycopy(colors, 0, grownColors, 0, count);
                        colors = grownColors;
                    }
                    colors[count] = color;
                    int[][] specs = stateSpecs;
                    if (newCount > specs.length) {
                        // Array.newInstance keeps the int[] component type for the grown array.
                        int[][] grownSpecs = (int[][]) Array.newInstance(specs.getClass().getComponentType(), count <= 4 ? 8 : count * 2);
                        System.arraycopy(specs, 0, grownSpecs, 0, count);
                        specs = grownSpecs;
                    }
                    specs[count] = trimStateSet;
                    count = newCount;
                    stateSpecs = specs;
                }
            }
            // Both arrays are copied to exact length; a selector with no items produces empty
            // arrays.
            int[] finalColors = new int[count];
            int[][] finalStateSpecs = new int[count][];
            System.arraycopy(colors, 0, finalColors, 0, count);
            System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, count);
            return new ColorStateList(finalStateSpecs, finalColors);
        }
    }
}
