/*
 * Builds AtomBean records for the chemical elements 1 to 118 and looks them up by atomic number.
 * Each element method returns a new AtomBean on every call, and each call gets its own list from
 * arrayListOf. The bean holds a Chinese name, a symbol, the nuclear charge as text such as "+26",
 * the electron count of each shell as a list of strings, and a color fetched through ColorResUtils
 * from the metal, transition_metal or nonmetal resource. In every entry the shell counts add up to
 * the number in the charge string. getByAtomicNumber maps a number to its builder through a
 * switch, so a new element needs both a method and a case. Promethium and every element from 85 to
 * 118 use the six-argument constructor ending in -65536; all others use the eight-argument one
 * ending in 0, 32, null.
 */
package com.soldevan.uboardandroid.shape.atom;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.AtomBean;
import com.soldevan.uboardandroid.utils.ResourceUtils.ColorResUtils;

import kotlin.collections.CollectionsKt;

/**
 * Final, with a private constructor, so callers reach every builder through the one shared
 * instance; no field holds element data, so the order of calls never matters.
 */
public final class ElementCatalog {
    public static final ElementCatalog instance = new ElementCatalog();

    /**
     * Private so that no second catalog can be created.
     */
    private ElementCatalog() {

    }

    /**
     * Shells 2+8+18+18+8+1 add up to 55, matching "+55"; when editing any entry, keep the shell
     * total and the charge string equal.
     */
    public final AtomBean caesium() {
        // The trailing 0, 32, null selects the eight-argument AtomBean constructor, unlike the
        // six-argument form that ends in -65536 in entries such as dubnium.
        return new AtomBean("铯", "Cs", "+55", CollectionsKt.arrayListOf("2", "8", "18", "18", "8", "1"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * Highest-numbered entry that still ends with 0, 32, null, and it uses the metal color;
     * 2+8+18+32+18+6 = 84.
     */
    public final AtomBean polonium() {
        return new AtomBean("钋", "Po", "+84", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "6"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * Fourth shell holds a single electron: 2+8+18+1 = 29.
     */
    public final AtomBean copper() {
        return new AtomBean("铜", "Cu", "+29", CollectionsKt.arrayListOf("2", "8", "18", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+21+8+2 = 59; the fourth shell of 21 sits inside two outer shells of 8 and 2.
     */
    public final AtomBean praseodymium() {
        return new AtomBean("镨", "Pr", "+59", CollectionsKt.arrayListOf("2", "8", "18", "21", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * Uses the six-argument constructor with -65536; 2+8+18+32+32+11+2 = 105.
     */
    public final AtomBean dubnium() {
        return new AtomBean("\uE13E*", "Db", "+105", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "11", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+17+1 = 78, with transition_metal color.
     */
    public final AtomBean platinum() {
        return new AtomBean("铂", "Pt", "+78", CollectionsKt.arrayListOf("2", "8", "18", "32", "17", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+16+2 = 110; like every entry from 85 to 118, it passes -65536.
     */
    public final AtomBean darmstadtium() {
        return new AtomBean("\u943D*", "Ds", "+110", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "16", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+24+8+2 = 94; it uses transition_metal, as does every entry from 89 to 103.
     */
    public final AtomBean plutonium() {
        return new AtomBean("钚", "Pu", "+94", CollectionsKt.arrayListOf("2", "8", "18", "32", "24", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+28+8+2 = 66.
     */
    public final AtomBean dysprosium() {
        return new AtomBean("镝", "Dy", "+66", CollectionsKt.arrayListOf("2", "8", "18", "28", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * Metal color together with the six-argument form; 2+8+18+32+18+8+2 = 88.
     */
    public final AtomBean radium() {
        return new AtomBean("镭", "Ra", "+88", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "8", "2"), ColorResUtils.getColor(R.color.metal), -65536);
    }

    /**
     * 2+8+18+30+8+2 = 68.
     */
    public final AtomBean erbium() {
        return new AtomBean("铒", "Er", "+68", CollectionsKt.arrayListOf("2", "8", "18", "30", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+8+1 = 37, with metal color.
     */
    public final AtomBean rubidium() {
        return new AtomBean("铷", "Rb", "+37", CollectionsKt.arrayListOf("2", "8", "18", "8", "1"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * The name ends in an asterisk, as does every name from 95 to 118; 2+8+18+32+29+8+2 = 99.
     */
    public final AtomBean einsteinium() {
        return new AtomBean("锿*", "Es", "+99", CollectionsKt.arrayListOf("2", "8", "18", "32", "29", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+13+2 = 75.
     */
    public final AtomBean rhenium() {
        return new AtomBean("铼", "Re", "+75", CollectionsKt.arrayListOf("2", "8", "18", "32", "13", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+25+8+2 = 63.
     */
    public final AtomBean europium() {
        return new AtomBean("铕", "Eu", "+63", CollectionsKt.arrayListOf("2", "8", "18", "25", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+10+2 = 104, the first of the run of entries with five inner shells of 2, 8, 18,
     * 32, 32.
     */
    public final AtomBean rutherfordium() {
        return new AtomBean("\u946A*", "Rf", "+104", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "10", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * Two shells, 2+7 = 9, with nonmetal color.
     */
    public final AtomBean fluorine() {
        return new AtomBean("氟", "F", "+9", CollectionsKt.arrayListOf("2", "7"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+17+2 = 111.
     */
    public final AtomBean roentgenium() {
        return new AtomBean("\u9300*", "Rg", "+111", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "17", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+14+2 = 26; getByAtomicNumber(26) reaches this through case 26.
     */
    public final AtomBean iron() {
        return new AtomBean("铁", "Fe", "+26", CollectionsKt.arrayListOf("2", "8", "14", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+16+1 = 45.
     */
    public final AtomBean rhodium() {
        return new AtomBean("铑", "Rh", "+45", CollectionsKt.arrayListOf("2", "8", "18", "16", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+18+4 = 114.
     */
    public final AtomBean flerovium() {
        return new AtomBean("\u9207*", "Fl", "+114", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "18", "4"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * Nonmetal color together with the six-argument form; 2+8+18+32+18+8 = 86.
     */
    public final AtomBean radon() {
        return new AtomBean("氡", "Rn", "+86", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "8"), ColorResUtils.getColor(R.color.nonmetal), -65536);
    }

    /**
     * 2+8+18+32+30+8+2 = 100.
     */
    public final AtomBean fermium() {
        return new AtomBean("\u9544*", "Fm", "+100", CollectionsKt.arrayListOf("2", "8", "18", "32", "30", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+15+1 = 44.
     */
    public final AtomBean ruthenium() {
        return new AtomBean("钌", "Ru", "+44", CollectionsKt.arrayListOf("2", "8", "18", "15", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+18+8+1 = 87; the outermost shell holds 1.
     */
    public final AtomBean francium() {
        return new AtomBean("钫", "Fr", "+87", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "8", "1"), ColorResUtils.getColor(R.color.metal), -65536);
    }

    /**
     * 2+8+6 = 16, with nonmetal color.
     */
    public final AtomBean sulfur() {
        return new AtomBean("硫", "S", "+16", CollectionsKt.arrayListOf("2", "8", "6"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+3 = 31, with metal color.
     */
    public final AtomBean gallium() {
        return new AtomBean("镓", "Ga", "+31", CollectionsKt.arrayListOf("2", "8", "18", "3"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+18+5 = 51, with metal color.
     */
    public final AtomBean antimony() {
        return new AtomBean("锑", "Sb", "+51", CollectionsKt.arrayListOf("2", "8", "18", "18", "5"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+25+9+2 = 64; the fifth shell holds 9, where its neighbours hold 8.
     */
    public final AtomBean gadolinium() {
        return new AtomBean("钆", "Gd", "+64", CollectionsKt.arrayListOf("2", "8", "18", "25", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+9+2 = 21; the third shell holds 9.
     */
    public final AtomBean scandium() {
        return new AtomBean("钪", "Sc", "+21", CollectionsKt.arrayListOf("2", "8", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+4 = 32, with metal color.
     */
    public final AtomBean germanium() {
        return new AtomBean("锗", "Ge", "+32", CollectionsKt.arrayListOf("2", "8", "18", "4"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+6 = 34, with nonmetal color.
     */
    public final AtomBean selenium() {
        return new AtomBean("硒", "Se", "+34", CollectionsKt.arrayListOf("2", "8", "18", "6"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * A single shell "1" equals the charge "+1"; this is the entry for case 1.
     */
    public final AtomBean hydrogen() {
        return new AtomBean("氢", "H", "+1", CollectionsKt.arrayListOf("1"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+12+2 = 106.
     */
    public final AtomBean seaborgium() {
        return new AtomBean("\uE1AE*", "Sg", "+106", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "12", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * One shell of 2 equals "+2", with nonmetal color.
     */
    public final AtomBean helium() {
        return new AtomBean("氦", "He", "+2", CollectionsKt.arrayListOf("2"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+4 = 14, with nonmetal color.
     */
    public final AtomBean silicon() {
        return new AtomBean("硅", "Si", "+14", CollectionsKt.arrayListOf("2", "8", "4"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+32+10+2 = 72.
     */
    public final AtomBean hafnium() {
        return new AtomBean("铪", "Hf", "+72", CollectionsKt.arrayListOf("2", "8", "18", "32", "10", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+24+8+2 = 62.
     */
    public final AtomBean samarium() {
        return new AtomBean("钐", "Sm", "+62", CollectionsKt.arrayListOf("2", "8", "18", "24", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+18+2 = 80, with transition_metal color.
     */
    public final AtomBean mercury() {
        return new AtomBean("汞", "Hg", "+80", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+18+4 = 50, with metal color.
     */
    public final AtomBean tin() {
        return new AtomBean("锡", "Sn", "+50", CollectionsKt.arrayListOf("2", "8", "18", "18", "4"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+29+8+2 = 67.
     */
    public final AtomBean holmium() {
        return new AtomBean("钬", "Ho", "+67", CollectionsKt.arrayListOf("2", "8", "18", "29", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+8+2 = 38, with metal color.
     */
    public final AtomBean strontium() {
        return new AtomBean("锶", "Sr", "+38", CollectionsKt.arrayListOf("2", "8", "18", "8", "2"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+14+2 = 108.
     */
    public final AtomBean hassium() {
        return new AtomBean("\uE1AF*", "Hs", "+108", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "14", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+11+2 = 73.
     */
    public final AtomBean tantalum() {
        return new AtomBean("钽", "Ta", "+73", CollectionsKt.arrayListOf("2", "8", "18", "32", "11", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+18+7 = 53, with nonmetal color.
     */
    public final AtomBean iodine() {
        return new AtomBean("碘", "I", "+53", CollectionsKt.arrayListOf("2", "8", "18", "18", "7"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+27+8+2 = 65.
     */
    public final AtomBean terbium() {
        return new AtomBean("铽", "Tb", "+65", CollectionsKt.arrayListOf("2", "8", "18", "27", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+18+3 = 49, with metal color.
     */
    public final AtomBean indium() {
        return new AtomBean("铟", "In", "+49", CollectionsKt.arrayListOf("2", "8", "18", "18", "3"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+14+1 = 43.
     */
    public final AtomBean technetium() {
        return new AtomBean("锝", "Tc", "+43", CollectionsKt.arrayListOf("2", "8", "18", "14", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+15+2 = 77.
     */
    public final AtomBean iridium() {
        return new AtomBean("铱", "Ir", "+77", CollectionsKt.arrayListOf("2", "8", "18", "32", "15", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+18+6 = 52, with nonmetal color.
     */
    public final AtomBean tellurium() {
        return new AtomBean("碲", "Te", "+52", CollectionsKt.arrayListOf("2", "8", "18", "18", "6"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+8+1 = 19; the third shell stops at 8 before a fourth shell starts.
     */
    public final AtomBean potassium() {
        return new AtomBean("钾", "K", "+19", CollectionsKt.arrayListOf("2", "8", "8", "1"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+18+10+2 = 90.
     */
    public final AtomBean thorium() {
        return new AtomBean("钍", "Th", "+90", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "10", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+18+9+2 = 89, the lowest entry with transition_metal color and the six-argument
     * form.
     */
    public final AtomBean actinium() {
        return new AtomBean("锕", "Ac", "+89", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+8 = 36, with nonmetal color.
     */
    public final AtomBean krypton() {
        return new AtomBean("氪", "Kr", "+36", CollectionsKt.arrayListOf("2", "8", "18", "8"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+10+2 = 22.
     */
    public final AtomBean titanium() {
        return new AtomBean("钛", "Ti", "+22", CollectionsKt.arrayListOf("2", "8", "10", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+18+1 = 47.
     */
    public final AtomBean silver() {
        return new AtomBean("银", "Ag", "+47", CollectionsKt.arrayListOf("2", "8", "18", "18", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+18+9+2 = 57, with transition_metal color like 58 to 71.
     */
    public final AtomBean lanthanum() {
        return new AtomBean("镧", "La", "+57", CollectionsKt.arrayListOf("2", "8", "18", "18", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+18+3 = 81, with metal color.
     */
    public final AtomBean thallium() {
        return new AtomBean("铊", "Tl", "+81", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "3"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+3 = 13, with metal color.
     */
    public final AtomBean aluminium() {
        return new AtomBean("铝", "Al", "+13", CollectionsKt.arrayListOf("2", "8", "3"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+1 = 3, with metal color.
     */
    public final AtomBean lithium() {
        return new AtomBean("锂", "Li", "+3", CollectionsKt.arrayListOf("2", "1"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+31+8+2 = 69.
     */
    public final AtomBean thulium() {
        return new AtomBean("铥", "Tm", "+69", CollectionsKt.arrayListOf("2", "8", "18", "31", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * Lowest-numbered entry whose name carries the asterisk; 2+8+18+32+25+8+2 = 95.
     */
    public final AtomBean americium() {
        return new AtomBean("镅*", "Am", "+95", CollectionsKt.arrayListOf("2", "8", "18", "32", "25", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+32+9+2 = 103.
     */
    public final AtomBean lawrencium() {
        return new AtomBean("铹*", "Lr", "+103", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+21+9+2 = 92.
     */
    public final AtomBean uranium() {
        return new AtomBean("铀", "U", "+92", CollectionsKt.arrayListOf("2", "8", "18", "32", "21", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+8 = 18, with nonmetal color.
     */
    public final AtomBean argon() {
        return new AtomBean("氩", "Ar", "+18", CollectionsKt.arrayListOf("2", "8", "8"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+32+9+2 = 71.
     */
    public final AtomBean lutetium() {
        return new AtomBean("镥", "Lu", "+71", CollectionsKt.arrayListOf("2", "8", "18", "32", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * The name "Uuo*" repeats the symbol plus the asterisk; 2+8+18+32+32+18+8 = 118.
     * getByAtomicNumber returns this whenever no numbered case matches.
     */
    public final AtomBean oganesson() {
        return new AtomBean("Uuo*", "Uuo", "+118", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "18", "8"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+5 = 33, with nonmetal color.
     */
    public final AtomBean arsenic() {
        return new AtomBean("砷", "As", "+33", CollectionsKt.arrayListOf("2", "8", "18", "5"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+18+6 = 116.
     */
    public final AtomBean livermorium() {
        return new AtomBean("\u925D*", "Lv", "+116", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "18", "6"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * The symbol "Uup" doubles as the name; 2+8+18+32+32+18+5 = 115.
     */
    public final AtomBean moscovium() {
        return new AtomBean("Uup*", "Uup", "+115", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "18", "5"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * Nonmetal color with the six-argument form; 2+8+18+32+18+7 = 85, the start of the unbroken
     * run up to 118 that passes -65536.
     */
    public final AtomBean astatine() {
        return new AtomBean("砹", "At", "+85", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "7"), ColorResUtils.getColor(R.color.nonmetal), -65536);
    }

    /**
     * 2+8+18+32+31+8+2 = 101.
     */
    public final AtomBean mendelevium() {
        return new AtomBean("\u9494*", "Md", "+101", CollectionsKt.arrayListOf("2", "8", "18", "32", "31", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * Highest number with its own switch case; 2+8+18+32+32+18+7 = 117.
     */
    public final AtomBean tennessine() {
        return new AtomBean("Uus*", "Uus", "+117", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "18", "7"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    // Any number outside 1..117 falls back to element 118.
    public final AtomBean getByAtomicNumber(int atomicNumber) {
        // Exactly one branch assigns this before the single return. Every branch calls a builder,
        // so each lookup yields a new object.
        AtomBean atomBean;

        // Cases run from 1 to 117. For example, 26 reaches iron() and yields Fe with shells 2, 8,
        // 14, 2. A builder added without a case here is unreachable by number.
        switch (atomicNumber) {
            case 1:
                atomBean = this.hydrogen();
                break;
            case 2:
                atomBean = this.helium();
                break;
            case 3:
                atomBean = this.lithium();
                break;
            case 4:
                atomBean = this.beryllium();
                break;
            case 5:
                atomBean = this.boron();
                break;
            case 6:
                atomBean = this.carbon();
                break;
            case 7:
                atomBean = this.nitrogen();
                break;
            case 8:
                atomBean = this.oxygen();
                break;
            case 9:
                atomBean = this.fluorine();
                break;
            case 10:
                atomBean = this.neon();
                break;
            case 11:
                atomBean = this.sodium();
                break;
            case 12:
                atomBean = this.magnesium();
                break;
            case 13:
                atomBean = this.aluminium();
                break;
            case 14:
                atomBean = this.silicon();
                break;
            case 15:
                atomBean = this.phosphorus();
                break;
            case 16:
                atomBean = this.sulfur();
                break;
            case 17:
                atomBean = this.chlorine();
                break;
            case 18:
                atomBean = this.argon();
                break;
            case 19:
                atomBean = this.potassium();
                break;
            case 20:
                atomBean = this.calcium();
                break;
            case 21:
                atomBean = this.scandium();
                break;
            case 22:
                atomBean = this.titanium();
                break;
            case 23:
                atomBean = this.vanadium();
                break;
            case 24:
                atomBean = this.chromium();
                break;
            case 25:
                atomBean = this.manganese();
                break;
            case 26:
                atomBean = this.iron();
                break;
            case 27:
                atomBean = this.cobalt();
                break;
            case 28:
                atomBean = this.nickel();
                break;
            case 29:
                atomBean = this.copper();
                break;
            case 30:
                atomBean = this.zinc();
                break;
            case 31:
                atomBean = this.gallium();
                break;
            case 32:
                atomBean = this.germanium();
                break;
            case 33:
                atomBean = this.arsenic();
                break;
            case 34:
                atomBean = this.selenium();
                break;
            case 35:
                atomBean = this.bromine();
                break;
            case 36:
                atomBean = this.krypton();
                break;
            case 37:
                atomBean = this.rubidium();
                break;
            case 38:
                atomBean = this.strontium();
                break;
            case 39:
                atomBean = this.yttrium();
                break;
            case 40:
                atomBean = this.zirconium();
                break;
            case 41:
                atomBean = this.niobium();
                break;
            case 42:
                atomBean = this.molybdenum();
                break;
            case 43:
                atomBean = this.technetium();
                break;
            case 44:
                atomBean = this.ruthenium();
                break;
            case 45:
                atomBean = this.rhodium();
                break;
            case 46:
                atomBean = this.palladium();
                break;
            case 47:
                atomBean = this.silver();
                break;
            case 48:
                atomBean = this.cadmium();
                break;
            case 49:
                atomBean = this.indium();
                break;
            case 50:
                atomBean = this.tin();
                break;
            case 51:
                atomBean = this.antimony();
                break;
            case 52:
                atomBean = this.tellurium();
                break;
            case 53:
                atomBean = this.iodine();
                break;
            case 54:
                atomBean = this.xenon();
                break;
            case 55:
                atomBean = this.caesium();
                break;
            case 56:
                atomBean = this.barium();
                break;
            case 57:
                atomBean = this.lanthanum();
                break;
            // Cases 57 to 71 reach builders that all use the transition_metal color.
            case 58:
                atomBean = this.cerium();
                break;
            case 59:
                atomBean = this.praseodymium();
                break;
            case 60:
                atomBean = this.neodymium();
                break;
            // Case 61 is the only number below 85 whose builder uses the six-argument form.
            case 61:
                atomBean = this.promethium();
                break;
            case 62:
                atomBean = this.samarium();
                break;
            case 63:
                atomBean = this.europium();
                break;
            case 64:
                atomBean = this.gadolinium();
                break;
            case 65:
                atomBean = this.terbium();
                break;
            case 66:
                atomBean = this.dysprosium();
                break;
            case 67:
                atomBean = this.holmium();
                break;
            case 68:
                atomBean = this.erbium();
                break;
            case 69:
                atomBean = this.thulium();
                break;
            case 70:
                atomBean = this.ytterbium();
                break;
            case 71:
                atomBean = this.lutetium();
                break;
            case 72:
                atomBean = this.hafnium();
                break;
            case 73:
                atomBean = this.tantalum();
                break;
            case 74:
                atomBean = this.tungsten();
                break;
            case 75:
                atomBean = this.rhenium();
                break;
            case 76:
                atomBean = this.osmium();
                break;
            case 77:
                atomBean = this.iridium();
                break;
            case 78:
                atomBean = this.platinum();
                break;
            case 79:
                atomBean = this.gold();
                break;
            case 80:
                atomBean = this.mercury();
                break;
            case 81:
                atomBean = this.thallium();
                break;
            case 82:
                atomBean = this.lead();
                break;
            case 83:
                atomBean = this.bismuth();
                break;
            case 84:
                atomBean = this.polonium();
                break;
            // From case 85 upward, every builder uses the six-argument form with -65536.
            case 85:
                atomBean = this.astatine();
                break;
            case 86:
                atomBean = this.radon();
                break;
            case 87:
                atomBean = this.francium();
                break;
            case 88:
                atomBean = this.radium();
                break;
            case 89:
                atomBean = this.actinium();
                break;
            case 90:
                atomBean = this.thorium();
                break;
            case 91:
                atomBean = this.protactinium();
                break;
            case 92:
                atomBean = this.uranium();
                break;
            case 93:
                atomBean = this.neptunium();
                break;
            case 94:
                atomBean = this.plutonium();
                break;
            // From case 95 upward, every returned name ends in an asterisk.
            case 95:
                atomBean = this.americium();
                break;
            case 96:
                atomBean = this.curium();
                break;
            case 97:
                atomBean = this.berkelium();
                break;
            case 98:
                atomBean = this.californium();
                break;
            case 99:
                atomBean = this.einsteinium();
                break;
            case 100:
                atomBean = this.fermium();
                break;
            case 101:
                atomBean = this.mendelevium();
                break;
            case 102:
                atomBean = this.nobelium();
                break;
            case 103:
                atomBean = this.lawrencium();
                break;
            case 104:
                atomBean = this.rutherfordium();
                break;
            case 105:
                atomBean = this.dubnium();
                break;
            case 106:
                atomBean = this.seaborgium();
                break;
            case 107:
                atomBean = this.bohrium();
                break;
            case 108:
                atomBean = this.hassium();
                break;
            case 109:
                atomBean = this.meitnerium();
                break;
            case 110:
                atomBean = this.darmstadtium();
                break;
            case 111:
                atomBean = this.roentgenium();
                break;
            case 112:
                atomBean = this.copernicium();
                break;
            case 113:
                atomBean = this.nihonium();
                break;
            case 114:
                atomBean = this.flerovium();
                break;
            case 115:
                atomBean = this.moscovium();
                break;
            case 116:
                atomBean = this.livermorium();
                break;
            case 117:
                atomBean = this.tennessine();
                break;
            // For example, 0, -3 and 119 all arrive here and get the Uuo entry with "+118".
            default:
                atomBean = this.oganesson();
                break;
        }

        // Never null, because every path through the switch assigns a newly built bean.
        return atomBean;
    }

    /**
     * 2+8+2 = 12, with metal color.
     */
    public final AtomBean magnesium() {
        return new AtomBean("镁", "Mg", "+12", CollectionsKt.arrayListOf("2", "8", "2"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * The symbol "Uut" doubles as the name; 2+8+18+32+32+18+3 = 113.
     */
    public final AtomBean nihonium() {
        return new AtomBean("Uut*", "Uut", "+113", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "18", "3"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+18+1 = 79.
     */
    public final AtomBean gold() {
        return new AtomBean("金", "Au", "+79", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+13+2 = 25.
     */
    public final AtomBean manganese() {
        return new AtomBean("锰", "Mn", "+25", CollectionsKt.arrayListOf("2", "8", "13", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+11+2 = 23.
     */
    public final AtomBean vanadium() {
        return new AtomBean("钒", "V", "+23", CollectionsKt.arrayListOf("2", "8", "11", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+3 = 5, with nonmetal color.
     */
    public final AtomBean boron() {
        return new AtomBean("硼", "B", "+5", CollectionsKt.arrayListOf("2", "3"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+13+1 = 42.
     */
    public final AtomBean molybdenum() {
        return new AtomBean("钼", "Mo", "+42", CollectionsKt.arrayListOf("2", "8", "18", "13", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+12+2 = 74.
     */
    public final AtomBean tungsten() {
        return new AtomBean("钨", "W", "+74", CollectionsKt.arrayListOf("2", "8", "18", "32", "12", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+18+8+2 = 56, with metal color.
     */
    public final AtomBean barium() {
        return new AtomBean("钡", "Ba", "+56", CollectionsKt.arrayListOf("2", "8", "18", "18", "8", "2"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+15+2 = 109.
     */
    public final AtomBean meitnerium() {
        return new AtomBean("\u4951*", "Mt", "+109", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "15", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+18+8 = 54, with nonmetal color.
     */
    public final AtomBean xenon() {
        return new AtomBean("氙", "Xe", "+54", CollectionsKt.arrayListOf("2", "8", "18", "18", "8"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+2 = 4, with metal color.
     */
    public final AtomBean beryllium() {
        return new AtomBean("铍", "Be", "+4", CollectionsKt.arrayListOf("2", "2"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+5 = 7, with nonmetal color.
     */
    public final AtomBean nitrogen() {
        return new AtomBean("氮", "N", "+7", CollectionsKt.arrayListOf("2", "5"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+9+2 = 39.
     */
    public final AtomBean yttrium() {
        return new AtomBean("钇", "Y", "+39", CollectionsKt.arrayListOf("2", "8", "18", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+13+2 = 107.
     */
    public final AtomBean bohrium() {
        return new AtomBean("\uE166*", "Bh", "+107", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "13", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+1 = 11, with metal color.
     */
    public final AtomBean sodium() {
        return new AtomBean("钠", "Na", "+11", CollectionsKt.arrayListOf("2", "8", "1"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+8+2 = 70.
     */
    public final AtomBean ytterbium() {
        return new AtomBean("镱", "Yb", "+70", CollectionsKt.arrayListOf("2", "8", "18", "32", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+18+5 = 83, with metal color.
     */
    public final AtomBean bismuth() {
        return new AtomBean("铋", "Bi", "+83", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "5"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+12+1 = 41.
     */
    public final AtomBean niobium() {
        return new AtomBean("铌", "Nb", "+41", CollectionsKt.arrayListOf("2", "8", "18", "12", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+2 = 30, with transition_metal color.
     */
    public final AtomBean zinc() {
        return new AtomBean("锌", "Zn", "+30", CollectionsKt.arrayListOf("2", "8", "18", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+26+9+2 = 97.
     */
    public final AtomBean berkelium() {
        return new AtomBean("锫*", "Bk", "+97", CollectionsKt.arrayListOf("2", "8", "18", "32", "26", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+22+8+2 = 60.
     */
    public final AtomBean neodymium() {
        return new AtomBean("钕", "Nd", "+60", CollectionsKt.arrayListOf("2", "8", "18", "22", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+10+2 = 40.
     */
    public final AtomBean zirconium() {
        return new AtomBean("锆", "Zr", "+40", CollectionsKt.arrayListOf("2", "8", "18", "10", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+7 = 35, with nonmetal color.
     */
    public final AtomBean bromine() {
        return new AtomBean("溴", "Br", "+35", CollectionsKt.arrayListOf("2", "8", "18", "7"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8 = 10, with nonmetal color.
     */
    public final AtomBean neon() {
        return new AtomBean("氖", "Ne", "+10", CollectionsKt.arrayListOf("2", "8"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+4 = 6, with nonmetal color.
     */
    public final AtomBean carbon() {
        return new AtomBean("碳", "C", "+6", CollectionsKt.arrayListOf("2", "4"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+16+2 = 28.
     */
    public final AtomBean nickel() {
        return new AtomBean("镍", "Ni", "+28", CollectionsKt.arrayListOf("2", "8", "16", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+8+2 = 20, with metal color.
     */
    public final AtomBean calcium() {
        return new AtomBean("钙", "Ca", "+20", CollectionsKt.arrayListOf("2", "8", "8", "2"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+32+8+2 = 102.
     */
    public final AtomBean nobelium() {
        return new AtomBean("锘*", "No", "+102", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+18+2 = 48, with transition_metal color.
     */
    public final AtomBean cadmium() {
        return new AtomBean("镉", "Cd", "+48", CollectionsKt.arrayListOf("2", "8", "18", "18", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+18+32+23+8+2 = 93; unlike 95 and above, the name has no asterisk.
     */
    public final AtomBean neptunium() {
        return new AtomBean("镎", "Np", "+93", CollectionsKt.arrayListOf("2", "8", "18", "32", "23", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+20+8+2 = 58.
     */
    public final AtomBean cerium() {
        return new AtomBean("铈", "Ce", "+58", CollectionsKt.arrayListOf("2", "8", "18", "20", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+6 = 8, with nonmetal color.
     */
    public final AtomBean oxygen() {
        return new AtomBean("氧", "O", "+8", CollectionsKt.arrayListOf("2", "6"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+32+28+8+2 = 98.
     */
    public final AtomBean californium() {
        return new AtomBean("锎*", "Cf", "+98", CollectionsKt.arrayListOf("2", "8", "18", "32", "28", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+14+2 = 76.
     */
    public final AtomBean osmium() {
        return new AtomBean("锇", "Os", "+76", CollectionsKt.arrayListOf("2", "8", "18", "32", "14", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+7 = 17, with nonmetal color.
     */
    public final AtomBean chlorine() {
        return new AtomBean("氯", "Cl", "+17", CollectionsKt.arrayListOf("2", "8", "7"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+5 = 15, with nonmetal color.
     */
    public final AtomBean phosphorus() {
        return new AtomBean("磷", "P", "+15", CollectionsKt.arrayListOf("2", "8", "5"), ColorResUtils.getColor(R.color.nonmetal), 0, 32, null);
    }

    /**
     * 2+8+18+32+25+9+2 = 96.
     */
    public final AtomBean curium() {
        return new AtomBean("锔*", "Cm", "+96", CollectionsKt.arrayListOf("2", "8", "18", "32", "25", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+20+9+2 = 91.
     */
    public final AtomBean protactinium() {
        return new AtomBean("镤", "Pa", "+91", CollectionsKt.arrayListOf("2", "8", "18", "32", "20", "9", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+32+18+2 = 112.
     */
    public final AtomBean copernicium() {
        return new AtomBean("\u93B6*", "Cn", "+112", CollectionsKt.arrayListOf("2", "8", "18", "32", "32", "18", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }

    /**
     * 2+8+18+32+18+4 = 82, with metal color.
     */
    public final AtomBean lead() {
        return new AtomBean("铅", "Pb", "+82", CollectionsKt.arrayListOf("2", "8", "18", "32", "18", "4"), ColorResUtils.getColor(R.color.metal), 0, 32, null);
    }

    /**
     * 2+8+15+2 = 27.
     */
    public final AtomBean cobalt() {
        return new AtomBean("钴", "Co", "+27", CollectionsKt.arrayListOf("2", "8", "15", "2"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * The list ends at the fourth shell: 2+8+18+18 = 46, with no shell of 1 or 2 after it.
     */
    public final AtomBean palladium() {
        return new AtomBean("钯", "Pd", "+46", CollectionsKt.arrayListOf("2", "8", "18", "18"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * 2+8+13+1 = 24; the outer shell holds 1, not 2 as in manganese.
     */
    public final AtomBean chromium() {
        return new AtomBean("铬", "Cr", "+24", CollectionsKt.arrayListOf("2", "8", "13", "1"), ColorResUtils.getColor(R.color.transition_metal), 0, 32, null);
    }

    /**
     * The only entry below 85 that passes -65536; 2+8+18+23+8+2 = 61.
     */
    public final AtomBean promethium() {
        return new AtomBean("钷", "Pm", "+61", CollectionsKt.arrayListOf("2", "8", "18", "23", "8", "2"), ColorResUtils.getColor(R.color.transition_metal), -65536);
    }
}
