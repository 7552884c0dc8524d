/*
 * Holds a fixed table of int arrays and small int constants, all static and reached through public
 * fields, since the class has no methods. The arrays are built once by the static initializer when
 * the class is first initialized. The int constants are compile-time constants that callers
 * receive inlined, so reading them does not run that initializer. Every non-empty array lists
 * distinct values in strictly ascending order, and several arrays share single values or whole
 * runs. The int constants range from 0 to 62, with many sharing a value, and no field refers to
 * another.
 */
package resources.ids;

/**
 * Declared final so it cannot be subclassed. Because every member is static, code reaches the
 * table through the class name, as in AttrIds.ATTRS_a, and an instance adds nothing to it.
 */
public final class AttrIds {
    /**
     * Each array field is a blank final that the static block assigns exactly once. The compiler
     * rejects the class if one is left unassigned or is assigned twice, so a new field needs its
     * own line in that block. Final fixes only the reference: elements stay writable, and since
     * every reader gets the same array object, a write made through one caller is seen by all the
     * others.
     */
    public static final int[] ATTRS_a;
    public static final int[] ATTRS_b;
    public static final int[] ATTRS_c;
    /**
     * Assigned an array of length zero, the only empty one in the table. A loop over it runs no
     * iterations, and reading index 0 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_d;
    /**
     * Five of the six values later given to ATTRS_e also occur in ATTRS_a: 2130968641, 2130968648,
     * 2130969006, 2130969438 and 2130969549. Only 2130968764 belongs to ATTRS_e alone, so the two
     * arrays overlap heavily while remaining separate objects.
     */
    public static final int[] ATTRS_e;
    public static final int[] ATTRS_f;
    public static final int[] ATTRS_g;
    /**
     * Receives exactly the same six values as ATTRS_R4, but each comes from its own new
     * expression. So the two are distinct objects: == between them is false,
     * java.util.Arrays.equals is true, and a write into one leaves the other unchanged.
     */
    public static final int[] ATTRS_h;
    public static final int[] ATTRS_i;
    /**
     * Its first value, 16843161, is also the single value of ATTRS_S4 and the second value of
     * ATTRS_i, so one value can be reached through three arrays.
     */
    public static final int[] ATTRS_j;
    public static final int[] ATTRS_k;
    public static final int[] ATTRS_t;
    public static final int[] ATTRS_u;
    public static final int[] ATTRS_x;
    public static final int[] ATTRS_y;
    public static final int[] ATTRS_z;
    public static final int[] ATTRS_A;
    public static final int[] ATTRS_B;
    public static final int[] ATTRS_C;
    public static final int[] ATTRS_K;
    public static final int[] ATTRS_L;
    public static final int[] ATTRS_M;
    public static final int[] ATTRS_Z;
    public static final int[] ATTRS_m0;
    public static final int[] ATTRS_n0;
    public static final int[] ATTRS_o0;
    public static final int[] ATTRS_e1;
    public static final int[] ATTRS_m1;
    public static final int[] ATTRS_n1;
    public static final int[] ATTRS_q1;
    public static final int[] ATTRS_u1;
    public static final int[] ATTRS_v1;
    public static final int[] ATTRS_w1;
    public static final int[] ATTRS_x1;
    public static final int[] ATTRS_y1;
    public static final int[] ATTRS_z1;
    public static final int[] ATTRS_A1;
    public static final int[] ATTRS_B1;
    public static final int[] ATTRS_C1;
    public static final int[] ATTRS_D1;
    public static final int[] ATTRS_E1;
    public static final int[] ATTRS_F1;
    public static final int[] ATTRS_G1;
    public static final int[] ATTRS_H1;
    public static final int[] ATTRS_K1;
    public static final int[] ATTRS_a2;
    public static final int[] ATTRS_c2;
    public static final int[] ATTRS_f2;
    public static final int[] ATTRS_g2;
    public static final int[] ATTRS_h2;
    public static final int[] ATTRS_l2;
    public static final int[] ATTRS_m2;
    public static final int[] ATTRS_n2;
    public static final int[] ATTRS_o2;
    public static final int[] ATTRS_p2;
    public static final int[] ATTRS_q2;
    public static final int[] ATTRS_r2;
    public static final int[] ATTRS_s2;
    public static final int[] ATTRS_t2;
    public static final int[] ATTRS_u2;
    public static final int[] ATTRS_v2;
    public static final int[] ATTRS_w2;
    public static final int[] ATTRS_x2;
    public static final int[] ATTRS_y2;
    public static final int[] ATTRS_z2;
    public static final int[] ATTRS_E2;
    public static final int[] ATTRS_F2;
    public static final int[] ATTRS_H2;
    public static final int[] ATTRS_b3;
    public static final int[] ATTRS_f3;
    public static final int[] ATTRS_o3;
    public static final int[] ATTRS_z3;
    /**
     * ATTRS_A3 and ATTRS_D3 are filled with the identical pair 2130968700, 2130969589 but stay two
     * separate arrays. The second value of that pair is also the only entry of ATTRS_V4.
     */
    public static final int[] ATTRS_A3;
    public static final int[] ATTRS_D3;
    public static final int[] ATTRS_G3;
    public static final int[] ATTRS_J3;
    public static final int[] ATTRS_N3;
    public static final int[] ATTRS_R3;
    public static final int[] ATTRS_S3;
    public static final int[] ATTRS_U3;
    public static final int[] ATTRS_V3;
    public static final int[] ATTRS_W3;
    public static final int[] ATTRS_X3;
    public static final int[] ATTRS_Y3;
    public static final int[] ATTRS_Z3;
    public static final int[] ATTRS_a4;
    public static final int[] ATTRS_b4;
    public static final int[] ATTRS_c4;
    public static final int[] ATTRS_d4;
    public static final int[] ATTRS_e4;
    public static final int[] ATTRS_f4;
    public static final int[] ATTRS_g4;
    public static final int[] ATTRS_h4;
    public static final int[] ATTRS_i4;
    public static final int[] ATTRS_j4;
    public static final int[] ATTRS_l4;
    public static final int[] ATTRS_m4;
    public static final int[] ATTRS_n4;
    public static final int[] ATTRS_o4;
    public static final int[] ATTRS_p4;
    public static final int[] ATTRS_r4;
    public static final int[] ATTRS_s4;
    public static final int[] ATTRS_D4;
    public static final int[] ATTRS_E4;
    public static final int[] ATTRS_F4;
    public static final int[] ATTRS_G4;
    public static final int[] ATTRS_P4;
    public static final int[] ATTRS_Q4;
    public static final int[] ATTRS_R4;
    public static final int[] ATTRS_S4;
    public static final int[] ATTRS_T4;
    public static final int[] ATTRS_U4;
    public static final int[] ATTRS_V4;
    public static final int[] ATTRS_W4;
    public static final int[] ATTRS_X4;
    public static final int[] ATTRS_y5;
    public static final int[] ATTRS_M5;
    public static final int[] ATTRS_O5;
    public static final int[] ATTRS_Y6;
    public static final int[] ATTRS_c7;
    public static final int[] ATTRS_d7;
    public static final int[] ATTRS_e7;
    public static final int[] ATTRS_f7;
    public static final int[] ATTRS_g7;
    public static final int[] ATTRS_h7;
    public static final int[] ATTRS_i7;
    public static final int[] ATTRS_j7;
    public static final int[] ATTRS_k7;
    /**
     * First of the int constants. Each is static final with a constant initializer, which makes it
     * a constant variable: javac copies the value into every class that reads it. Editing a value
     * here therefore changes nothing in callers compiled earlier until they are recompiled, and
     * reading one never triggers this class's static block.
     */
    public static final int ATTR_A0 = 11;
    /**
     * Values repeat freely across names: ATTR_A2, ATTR_B3, ATTR_D, ATTR_E3, ATTR_G2 and many more
     * all equal 0. A value cannot be mapped back to a single name, and a switch using two such
     * constants as case labels fails to compile with a duplicate label.
     */
    public static final int ATTR_A2 = 0;
    public static final int ATTR_A4 = 7;
    public static final int ATTR_A5 = 1;
    /**
     * The constants ending in 6 step by one in letter order. ATTR_a6 is 11 and ATTR_z6 is 36, then
     * ATTR_A6 is 37 and the run climbs to ATTR_P6 at 52. ATTR_Q6 then jumps to 55, and ATTR_X6
     * closes the run at 62, the largest value among all the int constants.
     */
    public static final int ATTR_A6 = 37;
    public static final int ATTR_B0 = 12;
    public static final int ATTR_B2 = 1;
    public static final int ATTR_B3 = 0;
    public static final int ATTR_B4 = 8;
    public static final int ATTR_B5 = 2;
    public static final int ATTR_B6 = 38;
    public static final int ATTR_C0 = 13;
    public static final int ATTR_C2 = 2;
    public static final int ATTR_C3 = 1;
    public static final int ATTR_C4 = 9;
    public static final int ATTR_C5 = 3;
    public static final int ATTR_C6 = 39;
    public static final int ATTR_D = 0;
    /**
     * The constants ending in 0 form three runs. ATTR_a0 through ATTR_l0 go 0 to 11, ATTR_p0
     * through ATTR_z0 restart at 0 and reach 10, and ATTR_A0 through ATTR_Z0 go 11 to 36, so
     * ATTR_l0 and ATTR_A0 are both 11.
     */
    public static final int ATTR_D0 = 14;
    public static final int ATTR_D2 = 3;
    public static final int ATTR_D5 = 4;
    public static final int ATTR_D6 = 40;
    public static final int ATTR_E = 1;
    public static final int ATTR_E0 = 15;
    public static final int ATTR_E3 = 0;
    public static final int ATTR_E5 = 5;
    public static final int ATTR_E6 = 41;
    public static final int ATTR_F = 2;
    public static final int ATTR_F0 = 16;
    public static final int ATTR_F3 = 1;
    public static final int ATTR_F5 = 6;
    public static final int ATTR_F6 = 42;
    public static final int ATTR_G = 3;
    public static final int ATTR_G0 = 17;
    public static final int ATTR_G2 = 0;
    public static final int ATTR_G5 = 7;
    public static final int ATTR_G6 = 43;
    public static final int ATTR_H = 4;
    public static final int ATTR_H0 = 18;
    public static final int ATTR_H3 = 0;
    /**
     * The constants ending in 4 do not follow one sequence. ATTR_A4 to ATTR_C4 are 7 to 9, ATTR_H4
     * to ATTR_O4 restart at 0 and reach 7, so ATTR_A4 and ATTR_O4 share 7. ATTR_Y4 and ATTR_Z4 are
     * 0 and 1, and ATTR_t4 to ATTR_z4 run 0 to 6.
     */
    public static final int ATTR_H4 = 0;
    public static final int ATTR_H5 = 8;
    public static final int ATTR_H6 = 44;
    public static final int ATTR_I = 5;
    public static final int ATTR_I0 = 19;
    public static final int ATTR_I1 = 0;
    public static final int ATTR_I2 = 0;
    public static final int ATTR_I3 = 1;
    public static final int ATTR_I4 = 1;
    public static final int ATTR_I5 = 9;
    public static final int ATTR_I6 = 45;
    public static final int ATTR_J = 6;
    public static final int ATTR_J0 = 20;
    public static final int ATTR_J1 = 1;
    public static final int ATTR_J2 = 1;
    public static final int ATTR_J4 = 2;
    public static final int ATTR_J5 = 10;
    public static final int ATTR_J6 = 46;
    public static final int ATTR_K0 = 21;
    public static final int ATTR_K2 = 2;
    public static final int ATTR_K3 = 0;
    public static final int ATTR_K4 = 3;
    /**
     * The constants ending in 5 step by one from ATTR_A5 at 1 to ATTR_J5 at 10, then ATTR_K5 is 12
     * and ATTR_L5 is 14. ATTR_N5 and ATTR_P5 are both 0, and ATTR_Q5 to ATTR_Z5 run 1 to 10.
     */
    public static final int ATTR_K5 = 12;
    public static final int ATTR_K6 = 47;
    public static final int ATTR_L0 = 22;
    public static final int ATTR_L1 = 0;
    public static final int ATTR_L2 = 3;
    public static final int ATTR_L3 = 1;
    public static final int ATTR_L4 = 4;
    public static final int ATTR_L5 = 14;
    public static final int ATTR_L6 = 48;
    public static final int ATTR_M0 = 23;
    public static final int ATTR_M1 = 1;
    public static final int ATTR_M2 = 4;
    public static final int ATTR_M3 = 2;
    public static final int ATTR_M4 = 5;
    public static final int ATTR_M6 = 49;
    /**
     * The single-letter constants restart their count more than once. ATTR_D to ATTR_J run 0 to 6,
     * ATTR_N to ATTR_Y run 0 to 11, and further down ATTR_l to ATTR_s run 0 to 7, with ATTR_v and
     * ATTR_w at 0 and 1.
     */
    public static final int ATTR_N = 0;
    public static final int ATTR_N0 = 24;
    public static final int ATTR_N1 = 2;
    public static final int ATTR_N2 = 5;
    public static final int ATTR_N4 = 6;
    public static final int ATTR_N5 = 0;
    public static final int ATTR_N6 = 50;
    public static final int ATTR_O = 1;
    public static final int ATTR_O0 = 25;
    public static final int ATTR_O1 = 3;
    public static final int ATTR_O2 = 6;
    public static final int ATTR_O3 = 0;
    public static final int ATTR_O4 = 7;
    public static final int ATTR_O6 = 51;
    public static final int ATTR_P = 2;
    public static final int ATTR_P0 = 26;
    public static final int ATTR_P1 = 4;
    public static final int ATTR_P2 = 7;
    public static final int ATTR_P3 = 1;
    public static final int ATTR_P5 = 0;
    public static final int ATTR_P6 = 52;
    public static final int ATTR_Q = 3;
    public static final int ATTR_Q0 = 27;
    public static final int ATTR_Q1 = 5;
    public static final int ATTR_Q2 = 8;
    public static final int ATTR_Q3 = 2;
    public static final int ATTR_Q5 = 1;
    public static final int ATTR_Q6 = 55;
    public static final int ATTR_R = 4;
    public static final int ATTR_R0 = 28;
    public static final int ATTR_R1 = 6;
    public static final int ATTR_R2 = 9;
    public static final int ATTR_R5 = 2;
    public static final int ATTR_R6 = 56;
    public static final int ATTR_S = 5;
    public static final int ATTR_S0 = 29;
    public static final int ATTR_S1 = 7;
    public static final int ATTR_S2 = 10;
    public static final int ATTR_S5 = 3;
    public static final int ATTR_S6 = 57;
    public static final int ATTR_T = 6;
    public static final int ATTR_T0 = 30;
    public static final int ATTR_T1 = 8;
    public static final int ATTR_T2 = 11;
    public static final int ATTR_T3 = 0;
    public static final int ATTR_T5 = 4;
    public static final int ATTR_T6 = 58;
    public static final int ATTR_U = 7;
    public static final int ATTR_U0 = 31;
    public static final int ATTR_U1 = 9;
    public static final int ATTR_U2 = 12;
    public static final int ATTR_U5 = 5;
    public static final int ATTR_U6 = 59;
    public static final int ATTR_V = 8;
    public static final int ATTR_V0 = 32;
    public static final int ATTR_V1 = 10;
    public static final int ATTR_V2 = 13;
    public static final int ATTR_V5 = 6;
    public static final int ATTR_V6 = 60;
    public static final int ATTR_W = 9;
    public static final int ATTR_W0 = 33;
    public static final int ATTR_W1 = 11;
    public static final int ATTR_W2 = 14;
    public static final int ATTR_W5 = 7;
    public static final int ATTR_W6 = 61;
    public static final int ATTR_X = 10;
    public static final int ATTR_X0 = 34;
    public static final int ATTR_X1 = 12;
    public static final int ATTR_X2 = 15;
    public static final int ATTR_X5 = 8;
    public static final int ATTR_X6 = 62;
    public static final int ATTR_Y = 11;
    public static final int ATTR_Y0 = 35;
    /**
     * Among the uppercase constants ending in 1, ATTR_L1 to ATTR_X1 step by one from 0 to 12.
     * ATTR_Y1 then jumps to 15 and ATTR_Z1 follows at 16, so no name here holds 13 or 14.
     */
    public static final int ATTR_Y1 = 15;
    public static final int ATTR_Y2 = 16;
    public static final int ATTR_Y4 = 0;
    public static final int ATTR_Y5 = 9;
    public static final int ATTR_Z0 = 36;
    public static final int ATTR_Z1 = 16;
    /**
     * The uppercase constants ending in 2 run from ATTR_I2 at 0 to ATTR_Y2 at 16 in steps of one,
     * and ATTR_Z2 then takes 19. ATTR_A2 to ATTR_D2 form a separate run from 0 to 3.
     */
    public static final int ATTR_Z2 = 19;
    public static final int ATTR_Z4 = 1;
    public static final int ATTR_Z5 = 10;
    public static final int ATTR_Z6 = 0;
    public static final int ATTR_a0 = 0;
    /**
     * Starts the lowercase constants ending in 1 at 37. ATTR_b1 is 39 rather than 38, ATTR_c1 and
     * ATTR_d1 follow at 40 and 41, and ATTR_f1 then restarts at 0.
     */
    public static final int ATTR_a1 = 37;
    public static final int ATTR_a3 = 20;
    public static final int ATTR_a5 = 2;
    public static final int ATTR_a6 = 11;
    public static final int ATTR_a7 = 1;
    public static final int ATTR_b0 = 1;
    public static final int ATTR_b1 = 39;
    public static final int ATTR_b2 = 0;
    public static final int ATTR_b5 = 3;
    public static final int ATTR_b6 = 12;
    public static final int ATTR_b7 = 2;
    public static final int ATTR_c0 = 2;
    public static final int ATTR_c1 = 40;
    public static final int ATTR_c3 = 0;
    public static final int ATTR_c5 = 4;
    public static final int ATTR_c6 = 13;
    public static final int ATTR_d0 = 3;
    public static final int ATTR_d1 = 41;
    public static final int ATTR_d2 = 4;
    public static final int ATTR_d3 = 1;
    public static final int ATTR_d5 = 5;
    public static final int ATTR_d6 = 14;
    public static final int ATTR_e0 = 4;
    public static final int ATTR_e2 = 6;
    public static final int ATTR_e3 = 2;
    public static final int ATTR_e5 = 6;
    public static final int ATTR_e6 = 15;
    public static final int ATTR_f0 = 5;
    public static final int ATTR_f1 = 0;
    public static final int ATTR_f5 = 7;
    public static final int ATTR_f6 = 16;
    public static final int ATTR_g0 = 6;
    public static final int ATTR_g1 = 1;
    public static final int ATTR_g3 = 1;
    public static final int ATTR_g5 = 8;
    public static final int ATTR_g6 = 17;
    public static final int ATTR_h0 = 7;
    public static final int ATTR_h1 = 2;
    public static final int ATTR_h3 = 2;
    public static final int ATTR_h5 = 9;
    public static final int ATTR_h6 = 18;
    public static final int ATTR_i0 = 8;
    public static final int ATTR_i1 = 3;
    public static final int ATTR_i2 = 0;
    public static final int ATTR_i3 = 3;
    public static final int ATTR_i5 = 10;
    public static final int ATTR_i6 = 19;
    public static final int ATTR_j0 = 9;
    public static final int ATTR_j1 = 4;
    public static final int ATTR_j2 = 1;
    public static final int ATTR_j3 = 4;
    public static final int ATTR_j5 = 11;
    public static final int ATTR_j6 = 20;
    public static final int ATTR_k0 = 10;
    public static final int ATTR_k1 = 5;
    public static final int ATTR_k2 = 2;
    /**
     * The lowercase constants ending in 3 climb by one from ATTR_g3 at 1 to ATTR_j3 at 4. ATTR_k3
     * then jumps to 6 and ATTR_l3 to ATTR_n3 continue at 7 to 9, so no name in that run holds 5.
     */
    public static final int ATTR_k3 = 6;
    public static final int ATTR_k4 = 0;
    public static final int ATTR_k5 = 12;
    public static final int ATTR_k6 = 21;
    public static final int ATTR_l = 0;
    public static final int ATTR_l0 = 11;
    public static final int ATTR_l1 = 6;
    public static final int ATTR_l3 = 7;
    public static final int ATTR_l5 = 13;
    public static final int ATTR_l6 = 22;
    public static final int ATTR_m = 1;
    public static final int ATTR_m3 = 8;
    public static final int ATTR_m5 = 14;
    public static final int ATTR_m6 = 23;
    public static final int ATTR_n = 2;
    public static final int ATTR_n3 = 9;
    public static final int ATTR_n5 = 15;
    public static final int ATTR_n6 = 24;
    public static final int ATTR_o = 3;
    public static final int ATTR_o1 = 0;
    public static final int ATTR_o5 = 16;
    public static final int ATTR_o6 = 25;
    public static final int ATTR_p = 4;
    public static final int ATTR_p0 = 0;
    public static final int ATTR_p1 = 1;
    public static final int ATTR_p3 = 0;
    public static final int ATTR_p5 = 17;
    public static final int ATTR_p6 = 26;
    public static final int ATTR_q = 5;
    public static final int ATTR_q0 = 1;
    public static final int ATTR_q3 = 1;
    public static final int ATTR_q4 = 0;
    public static final int ATTR_q5 = 18;
    public static final int ATTR_q6 = 27;
    public static final int ATTR_r = 6;
    public static final int ATTR_r0 = 2;
    public static final int ATTR_r1 = 0;
    public static final int ATTR_r3 = 2;
    public static final int ATTR_r5 = 19;
    public static final int ATTR_r6 = 28;
    public static final int ATTR_s = 7;
    public static final int ATTR_s0 = 3;
    public static final int ATTR_s1 = 1;
    public static final int ATTR_s3 = 3;
    public static final int ATTR_s5 = 20;
    public static final int ATTR_s6 = 29;
    public static final int ATTR_t0 = 4;
    public static final int ATTR_t1 = 2;
    public static final int ATTR_t3 = 4;
    public static final int ATTR_t4 = 0;
    public static final int ATTR_t5 = 21;
    public static final int ATTR_t6 = 30;
    public static final int ATTR_u0 = 5;
    public static final int ATTR_u3 = 5;
    public static final int ATTR_u4 = 1;
    public static final int ATTR_u5 = 22;
    public static final int ATTR_u6 = 31;
    /**
     * ATTR_v and ATTR_w restart at 0 and 1, giving them the same values as ATTR_D, ATTR_l and
     * ATTR_N and their next neighbours.
     */
    public static final int ATTR_v = 0;
    public static final int ATTR_v0 = 6;
    public static final int ATTR_v3 = 6;
    public static final int ATTR_v4 = 2;
    public static final int ATTR_v5 = 23;
    public static final int ATTR_v6 = 32;
    public static final int ATTR_w = 1;
    public static final int ATTR_w0 = 7;
    public static final int ATTR_w3 = 7;
    public static final int ATTR_w4 = 3;
    public static final int ATTR_w5 = 24;
    public static final int ATTR_w6 = 33;
    public static final int ATTR_x0 = 8;
    public static final int ATTR_x3 = 8;
    public static final int ATTR_x4 = 4;
    public static final int ATTR_x5 = 25;
    public static final int ATTR_x6 = 34;
    public static final int ATTR_y0 = 9;
    public static final int ATTR_y3 = 9;
    public static final int ATTR_y4 = 5;
    public static final int ATTR_y6 = 35;
    public static final int ATTR_z0 = 10;
    public static final int ATTR_z4 = 6;
    public static final int ATTR_z5 = 0;
    /**
     * Last constant. The int values in this class all lie between 0 and 62, far below any element
     * stored in the arrays.
     */
    public static final int ATTR_z6 = 36;

    /**
     * Public and empty, since every member is static. Calling it still forces class
     * initialization, so the static block runs first if nothing has triggered it yet.
     */
    public AttrIds() {
    }

    static {
        // The static block runs once, when the class is initialized: on the first read of an array
        // field or on construction, but not on reading an int constant. The JVM does class
        // initialization under a lock, so a thread reading an array field afterwards sees it fully
        // filled. Each new int[]{...} allocates exactly as many slots as values listed. Here
        // ATTRS_a gets 29 values, from 2130968641 up to 2130969549, so its valid indexes are 0 to
        // 28.
        ATTRS_a = new int[]{2130968641, 2130968648, 2130968649, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968846, 2130968876, 2130968877, 2130968915, 2130969006, 2130969013, 2130969019, 2130969020, 2130969024, 2130969038, 2130969058, 2130969187, 2130969255, 2130969324, 2130969341, 2130969342, 2130969435, 2130969438, 2130969539, 2130969549};
        // ATTRS_b and ATTRS_c hold one value each. 16842931 recurs as the first element of
        // ATTRS_D1 and ATTRS_w2, and 16843071 recurs inside larger arrays such as ATTRS_n0 and
        // ATTRS_y1.
        ATTRS_b = new int[]{16842931};
        ATTRS_c = new int[]{16843071};
        // A fresh zero-length array, distinct from any other empty array the program may create.
        ATTRS_d = new int[0];
        ATTRS_e = new int[]{2130968641, 2130968648, 2130968764, 2130969006, 2130969438, 2130969549};
        ATTRS_f = new int[]{2130968940, 2130969044};
        ATTRS_g = new int[]{16842994, 2130968695, 2130968696, 2130969175, 2130969176, 2130969250, 2130969396, 2130969398};
        ATTRS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_i = new int[]{16842960, 16843161};
        ATTRS_j = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_k = new int[]{16842964, 16843919, 16844096, 2130968915, 2130968941, 2130969165, 2130969166, 2130969428};
        ATTRS_t = new int[]{2130969422, 2130969423, 2130969425, 2130969426};
        ATTRS_u = new int[]{2130969161, 2130969162};
        ATTRS_x = new int[]{16843033, 2130969412, 2130969537, 2130969538};
        ATTRS_y = new int[]{16843074, 2130969533, 2130969534, 2130969535};
        // ATTRS_z and ATTRS_A both begin with 16842804, as do ATTRS_o0, ATTRS_N3, ATTRS_Y6 and
        // ATTRS_d7. Because every array is sorted ascending, a shared small value like this always
        // sits at the front.
        ATTRS_z = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        ATTRS_A = new int[]{16842804, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968894, 2130968895, 2130968896, 2130968897, 2130968899, 2130968900, 2130968901, 2130968902, 2130968964, 2130968986, 2130968994, 2130969081, 2130969168, 2130969487, 2130969516};
        // The longest array in the table at 125 values. Ascending order puts its two values below
        // 17 million first, followed by 123 values above 2.1 billion, ending at 2130969634.
        ATTRS_B = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968611, 2130968613, 2130968614, 2130968615, 2130968616, 2130968634, 2130968671, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968698, 2130968699, 2130968719, 2130968728, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968785, 2130968786, 2130968793, 2130968818, 2130968867, 2130968872, 2130968873, 2130968878, 2130968880, 2130968904, 2130968905, 2130968908, 2130968909, 2130968911, 2130969019, 2130969036, 2130969171, 2130969172, 2130969173, 2130969174, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969280, 2130969281, 2130969282, 2130969323, 2130969325, 2130969346, 2130969348, 2130969349, 2130969350, 2130969372, 2130969375, 2130969377, 2130969378, 2130969409, 2130969410, 2130969451, 2130969498, 2130969500, 2130969501, 2130969502, 2130969504, 2130969505, 2130969506, 2130969507, 2130969510, 2130969511, 2130969551, 2130969552, 2130969553, 2130969554, 2130969595, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634};
        ATTRS_C = new int[]{2130968642, 2130968652, 2130968654, 2130969021, 2130969221, 2130969261, 2130969593};
        ATTRS_K = new int[]{16843065, 2130969011, 2130969039, 2130969231, 2130969388, 2130969390, 2130969561, 2130969564, 2130969566};
        ATTRS_L = new int[]{2130968650, 2130968915, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130969014, 2130969274, 2130969276, 2130969277};
        ATTRS_M = new int[]{2130968650, 2130968915, 2130969050, 2130969053, 2130969055, 2130969056, 2130969059, 2130969071, 2130969072, 2130969073, 2130969080, 2130969228};
        ATTRS_Z = new int[]{16843840, 2130968650, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130969000, 2130969382, 2130969385};
        ATTRS_m0 = new int[]{2130968620};
        ATTRS_n0 = new int[]{16843071, 16843072, 2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968809, 2130968810, 2130968812, 2130968813, 2130968815};
        ATTRS_o0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968722, 2130968723, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968744, 2130968745, 2130968746, 2130968748, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968928, 2130969012, 2130969025, 2130969030, 2130969357, 2130969382, 2130969385, 2130969392, 2130969512, 2130969518};
        ATTRS_e1 = new int[]{2130968721, 2130968740, 2130968741, 2130968742, 2130969380, 2130969399, 2130969401};
        ATTRS_m1 = new int[]{2130969040, 2130969042, 2130969043};
        ATTRS_n1 = new int[]{2130968753, 2130968756};
        ATTRS_q1 = new int[]{2130968754, 2130969213, 2130969381};
        ATTRS_u1 = new int[]{2130968768, 2130968769, 2130968816, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130969224, 2130969367, 2130969369, 2130969429, 2130969539, 2130969540, 2130969550};
        ATTRS_v1 = new int[]{2130969096, 2130969097};
        ATTRS_w1 = new int[]{16843173, 16843551, 2130968621};
        ATTRS_x1 = new int[]{16843015, 2130968693, 2130968700, 2130968701};
        // ATTRS_y1 holds 110 values, including the run 2130969098 through 2130969148 without
        // 2130969140. That missing value appears instead in ATTRS_D1.
        ATTRS_y1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968656, 2130968657, 2130968658, 2130968717, 2130968798, 2130968799, 2130968893, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969244, 2130969245, 2130969288, 2130969313, 2130969570, 2130969572, 2130969596};
        // Shares the same run from 2130969098 to 2130969148 as ATTRS_y1, also without 2130969140.
        // It adds values such as 16842965 to 16842969 and 2130969160 that ATTRS_y1 lacks.
        ATTRS_z1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968656, 2130968657, 2130968658, 2130968717, 2130968795, 2130968798, 2130968799, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969088, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969160};
        ATTRS_A1 = new int[]{2130968801, 2130969317};
        // Matches ATTRS_y1 except for three additions and one removal. It adds 16843189, 16843190
        // and 2130968865 and drops 2130969596, giving 112 values against 110.
        ATTRS_B1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968656, 2130968657, 2130968658, 2130968717, 2130968798, 2130968799, 2130968865, 2130968893, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969244, 2130969245, 2130969288, 2130969313, 2130969570, 2130969572};
        ATTRS_C1 = new int[]{2130969077, 2130969427};
        ATTRS_D1 = new int[]{16842931, 2130969092, 2130969093, 2130969095, 2130969140, 2130969150, 2130969151};
        ATTRS_E1 = new int[]{2130968633, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968847, 2130968848};
        ATTRS_F1 = new int[]{2130968631, 2130968632, 2130968655, 2130968771, 2130968898, 2130968999, 2130969408, 2130969521};
        ATTRS_G1 = new int[]{2130968767, 2130968915, 2130968950, 2130969012, 2130969392, 2130969397};
        ATTRS_H1 = new int[]{2130968659, 2130968660};
        ATTRS_K1 = new int[]{16842766, 2130968650, 2130968651, 2130968670, 2130968915, 2130968928, 2130968957, 2130968958, 2130969012, 2130969023, 2130969223, 2130969340, 2130969357, 2130969382, 2130969385, 2130969392, 2130969588};
        // Its single value, 2130968659, is the first of the two values in ATTRS_H1.
        ATTRS_a2 = new int[]{2130968659};
        ATTRS_c2 = new int[]{16842927, 16842948, 2130968856, 2130969022, 2130969067, 2130969089, 2130969169, 2130969594, 2130969604};
        ATTRS_f2 = new int[]{2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992};
        ATTRS_g2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968985, 2130968993, 2130968994, 2130968995, 2130969577};
        ATTRS_h2 = new int[]{16843017, 16843264, 2130968996};
        ATTRS_l2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        ATTRS_m2 = new int[]{16843173, 16844052};
        ATTRS_n2 = new int[]{2130968623, 2130968687, 2130968817, 2130968837, 2130969272, 2130969358, 2130969359, 2130969360, 2130969598};
        // The three values of ATTRS_o2 are exactly the last three of ATTRS_L, in the same order.
        ATTRS_o2 = new int[]{2130969274, 2130969276, 2130969277};
        ATTRS_p2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968839, 2130968998, 2130969244, 2130969246, 2130969570, 2130969572};
        // ATTRS_q2 and ATTRS_s2 agree on their first sixteen values, from 16843551 to 2130969572.
        // They differ only in the last four: q2 ends with 2130969600 to 2130969603, while s2 ends
        // with 2130969599 to 2130969602.
        ATTRS_q2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968839, 2130968998, 2130969244, 2130969246, 2130969570, 2130969572, 2130969600, 2130969601, 2130969602, 2130969603};
        ATTRS_r2 = new int[]{2130968839, 2130968893, 2130968998, 2130969075, 2130969246, 2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969402, 2130969570};
        ATTRS_s2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968839, 2130968998, 2130969244, 2130969246, 2130969570, 2130969572, 2130969599, 2130969600, 2130969601, 2130969602};
        ATTRS_t2 = new int[]{2130968998, 2130969246, 2130969247, 2130969248, 2130969263, 2130969265, 2130969266, 2130969574, 2130969575, 2130969576};
        // Contains the run 2130969098 to 2130969148 but skips both 2130969129 and 2130969140.
        // 2130969129 is present in ATTRS_y1, ATTRS_z1 and ATTRS_i4.
        ATTRS_u2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968656, 2130968657, 2130968658, 2130968717, 2130968798, 2130968799, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969222, 2130969226, 2130969230, 2130969234};
        ATTRS_v2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968877, 2130968879, 2130969227, 2130969391};
        ATTRS_w2 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_x2 = new int[]{2130969037, 2130969041};
        ATTRS_y2 = new int[]{16843436, 16843437};
        ATTRS_z2 = new int[]{2130968643, 2130968644, 2130968645, 2130968646};
        ATTRS_E2 = new int[]{2130969190, 2130969191, 2130969192, 2130969193, 2130969194};
        ATTRS_F2 = new int[]{16843296};
        ATTRS_H2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651, 2130968825, 2130968915, 2130969024, 2130969026, 2130969027, 2130969028, 2130969031, 2130969032, 2130969357, 2130969382, 2130969385, 2130969431, 2130969432};
        ATTRS_b3 = new int[]{2130968720, 2130969380, 2130969401};
        // Ends with 2130969637, the largest value in any array. It is still below
        // Integer.MAX_VALUE (2147483647), so every literal in this block fits an int without a
        // cast or a long suffix.
        ATTRS_f3 = new int[]{16843277, 2130968852, 2130968853, 2130968854, 2130968855, 2130969259, 2130969347, 2130969635, 2130969636, 2130969637};
        ATTRS_o3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969051, 2130969060, 2130969061, 2130969068, 2130969069, 2130969073};
        ATTRS_z3 = new int[]{16843237, 2130968712, 2130968722, 2130968724, 2130968725, 2130968726, 2130969357, 2130969382, 2130969385, 2130969424, 2130969431, 2130969432};
        ATTRS_A3 = new int[]{2130968700, 2130969589};
        ATTRS_D3 = new int[]{2130968700, 2130969589};
        // Holds only the pair 2130969382, 2130969385. The same pair also appears inside ATTRS_Z,
        // ATTRS_o0, ATTRS_K1, ATTRS_H2, ATTRS_z3, ATTRS_d4, ATTRS_D4 and ATTRS_O5.
        ATTRS_G3 = new int[]{2130969382, 2130969385};
        ATTRS_J3 = new int[]{16843958, 16844159, 2130969168};
        ATTRS_N3 = new int[]{16842804, 16844159, 2130969168};
        ATTRS_R3 = new int[]{2130968755, 2130969076};
        ATTRS_S3 = new int[]{2130969254};
        ATTRS_U3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_V3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968608, 2130968610, 2130968622, 2130968802, 2130969031, 2130969032, 2130969262, 2130969389, 2130969556};
        ATTRS_W3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969339, 2130969433};
        ATTRS_X3 = new int[]{2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240};
        ATTRS_Y3 = new int[]{2130968625, 2130968893, 2130969243, 2130969245, 2130969288, 2130969570};
        ATTRS_Z3 = new int[]{2130969264, 2130969267};
        ATTRS_a4 = new int[]{2130968628, 2130968838, 2130969088, 2130969241, 2130969244, 2130969393};
        ATTRS_b4 = new int[]{2130968857, 2130969090};
        ATTRS_c4 = new int[]{2130969483, 2130969484, 2130969485};
        ATTRS_d4 = new int[]{16842964, 16842973, 16843039, 2130968915, 2130969005, 2130969050, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969070, 2130969073, 2130969228, 2130969382, 2130969385};
        ATTRS_e4 = new int[]{2130968752, 2130969482};
        ATTRS_f4 = new int[]{2130968890, 2130968891, 2130968892, 2130969167, 2130969218, 2130969225, 2130969249, 2130969258, 2130969268, 2130969557, 2130969558, 2130969559};
        ATTRS_g4 = new int[]{16843126, 16843465, 2130969271};
        ATTRS_h4 = new int[]{2130969421};
        ATTRS_i4 = new int[]{16842972, 16843551, 2130969129, 2130969244, 2130969596};
        ATTRS_j4 = new int[]{2130969213};
        ATTRS_l4 = new int[]{2130969232, 2130969592};
        ATTRS_m4 = new int[]{2130969273, 2130969279};
        ATTRS_n4 = new int[]{16842948, 16842987, 16842993, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969091, 2130969356, 2130969407, 2130969413};
        ATTRS_o4 = new int[]{2130969046};
        ATTRS_p4 = new int[]{2130968666};
        ATTRS_r4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968757, 2130968794, 2130968859, 2130969001, 2130969033, 2130969087, 2130969344, 2130969345, 2130969370, 2130969371, 2130969434, 2130969442, 2130969597};
        ATTRS_s4 = new int[]{2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830};
        ATTRS_D4 = new int[]{2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969382, 2130969385, 2130969431, 2130969432};
        ATTRS_E4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969003, 2130969004, 2130969078, 2130969079, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969530, 2130969531, 2130969532, 2130969536, 2130969561, 2130969562, 2130969563, 2130969565};
        ATTRS_F4 = new int[]{2130969404, 2130969405, 2130969406};
        ATTRS_G4 = new int[]{16843039, 2130968609, 2130968626, 2130968647, 2130968650, 2130968651, 2130968915, 2130969219};
        ATTRS_P4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969324};
        ATTRS_Q4 = new int[]{16842960, 2130968800};
        // Built with the same six values as ATTRS_h, from 16843036 to 16843533, as a separate
        // array object.
        ATTRS_R4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // One-element array whose value also leads ATTRS_j and ends ATTRS_i.
        ATTRS_S4 = new int[]{16843161};
        ATTRS_T4 = new int[]{2130968860};
        ATTRS_U4 = new int[]{16843044, 16843045, 16843074, 2130969395, 2130969411, 2130969447, 2130969448, 2130969452, 2130969527, 2130969528, 2130969529, 2130969560, 2130969567, 2130969568};
        ATTRS_V4 = new int[]{2130969589};
        ATTRS_W4 = new int[]{16842754, 16842994, 16843087};
        // Holds 26 values that rise by one from 2130969455 to 2130969481, except that 2130969478
        // is absent.
        ATTRS_X4 = new int[]{2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969479, 2130969480, 2130969481};
        // The four values 2130968986, 2130968994, 2130969487 and 2130969516 at the end of ATTRS_y5
        // all occur in ATTRS_A as well. ATTRS_A has other values between them.
        ATTRS_y5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968986, 2130968994, 2130969487, 2130969516};
        ATTRS_M5 = new int[]{2130969513};
        ATTRS_O5 = new int[]{16842766, 16842906, 16843088, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968942, 2130969007, 2130969008, 2130969009, 2130969010, 2130969015, 2130969016, 2130969017, 2130969018, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969314, 2130969315, 2130969316, 2130969336, 2130969337, 2130969338, 2130969382, 2130969385, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969439, 2130969440, 2130969441};
        ATTRS_Y6 = new int[]{16842804, 2130968926, 2130968927};
        ATTRS_c7 = new int[]{16842927, 16843072, 2130968694, 2130968765, 2130968766, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130969187, 2130969188, 2130969220, 2130969228, 2130969252, 2130969253, 2130969324, 2130969435, 2130969436, 2130969437, 2130969539, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548};
        ATTRS_d7 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968650};
        // Equals ATTRS_p2 from index 1 to index 11: the run 16843552 to 16843560 followed by
        // 16843770 and 16843840, with only p2's first value, 16843551, left out.
        ATTRS_e7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
        ATTRS_f7 = new int[]{16842960, 2130968640, 2130968796, 2130968797, 2130968907, 2130969090, 2130969242, 2130969288, 2130969414, 2130969569, 2130969571};
        ATTRS_g7 = new int[]{2130968800, 2130969352, 2130969353, 2130969354, 2130969355};
        // Starts with 16842752, the smallest value stored in any array of the table.
        ATTRS_h7 = new int[]{16842752, 16842970, 2130969275, 2130969278, 2130969519};
        ATTRS_i7 = new int[]{16842964, 2130968650, 2130968651};
        ATTRS_j7 = new int[]{16842948};
        // Last assignment of the static block; once it completes, every array field is set before
        // any other class can observe initialization as done. Its first value, 16842960, also
        // opens ATTRS_Q4 and ATTRS_f7.
        ATTRS_k7 = new int[]{16842960, 16842994, 16842995};
    }
}
