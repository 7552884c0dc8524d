-- Lookup databases that the bus-access stand-in serves (GET bluetooth/?filename=NAME). One section
-- per file, "-- @NAME" starts it; each file is built with: sqlite3 NAME < section (page size 512).
-- Tables as app/db/lookup queries them; version.version is the data date in epoch seconds.
-- COMPANY names the company databases (BVG, Padersprinter) of the protocols 8, 16 and 17.
-- @RLG
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1704067200);
CREATE TABLE fixed_lines (id TEXT, text TEXT); INSERT INTO fixed_lines VALUES ('300', 'R30');
CREATE TABLE fixed_destinations (id TEXT, line TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('7', NULL, 'Münster Hbf');
CREATE TABLE stations (id TEXT, text TEXT);
-- @BRS
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1704067200);
CREATE TABLE linenumber (id TEXT, type INTEGER, prefix TEXT); INSERT INTO linenumber VALUES ('4', 0, 'N'), ('5', 0, '');
CREATE TABLE fixed_destinations (id TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('42', 'Roxel'), ('43', 'Gievenbeck'), ('44', 'Coesfelder Kreuz');
CREATE TABLE stations (id TEXT, text TEXT); INSERT INTO stations VALUES ('1001', 'Ludgeriplatz'), ('1002', 'Domplatz');
-- @VKU
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1704067200);
CREATE TABLE fixed_lines (id TEXT, text TEXT);
CREATE TABLE fixed_destinations (id TEXT, line TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('7', NULL, 'Dortmund Hbf');
CREATE TABLE stations (id TEXT, text TEXT);
-- @EVAG
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1706745600);
CREATE TABLE linenumber (id TEXT, type INTEGER, prefix TEXT); INSERT INTO linenumber VALUES ('6', 1, 'SB19'), ('7', 2, 'E');
CREATE TABLE fixed_destinations (id TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('55', 'Essen Hbf');
CREATE TABLE stations (id TEXT, text TEXT);
-- @VESTISCHE
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1706745600);
CREATE TABLE linenumber (id TEXT, type INTEGER, prefix TEXT); INSERT INTO linenumber VALUES ('8', 0, 'SB');
CREATE TABLE fixed_destinations (id TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('0102030405060708090a', 'Recklinghausen Hbf');
CREATE TABLE stations (id TEXT, text TEXT);
-- @OS
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1706745600);
CREATE TABLE fixed_lines (id TEXT, text TEXT); INSERT INTO fixed_lines VALUES ('581', 'X581');
CREATE TABLE fixed_destinations (id TEXT, line TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('581', NULL, 'Osnabrück Neumarkt');
CREATE TABLE stations (id TEXT, text TEXT); INSERT INTO stations VALUES ('42', 'Rosenplatz');
-- @COMPANY
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1709251200);
CREATE TABLE transportation_company_list (tc_id INTEGER, protocol INTEGER, company_name TEXT);
INSERT INTO transportation_company_list VALUES (3, 8, 'BVG'), (3, 17, 'BVG'), (1, 16, 'Padersprinter');
-- @BVG
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1709251200);
CREATE TABLE fixed_lines (id TEXT, text TEXT);
CREATE TABLE fixed_destinations (id TEXT, line TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('77', '120', 'Zoologischer Garten');
CREATE TABLE stations (id TEXT, text TEXT); INSERT INTO stations VALUES ('0a0b0c0d0e0f1011', 'Hardenbergplatz');
-- @Padersprinter
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1709251200);
CREATE TABLE fixed_lines (id TEXT, text TEXT); INSERT INTO fixed_lines VALUES ('100', '4');
CREATE TABLE fixed_destinations (id TEXT, line TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('88', NULL, 'Schloß Neuhaus');
CREATE TABLE stations (id TEXT, text TEXT); INSERT INTO stations VALUES ('15', 'Rathausplatz');
-- @MVG
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1709251200);
CREATE TABLE fixed_lines (id TEXT, text TEXT); INSERT INTO fixed_lines VALUES ('62', 'N62');
CREATE TABLE fixed_destinations (id TEXT, line TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('105', NULL, 'Giesing');
CREATE TABLE stations (id TEXT, text TEXT);
-- @moBiel
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1711929600);
CREATE TABLE fixed_lines (id TEXT, text TEXT, h TEXT, r TEXT); INSERT INTO fixed_lines VALUES ('4', '4', 'Lohmannshof', 'Stieghorst');
CREATE TABLE stations (id TEXT, text TEXT); INSERT INTO stations VALUES ('1112131415161718191a', 'Jahnplatz');
-- @IVB
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1711929600);
CREATE TABLE fixed_lines (id TEXT, text TEXT); INSERT INTO fixed_lines VALUES ('3', 'T3');
CREATE TABLE fixed_destinations (id TEXT, line TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('20', NULL, 'Amras');
CREATE TABLE stations (id TEXT, text TEXT); INSERT INTO stations VALUES ('212223242526272829', 'Maria-Theresien-Straße');
-- @VAGFr
CREATE TABLE version (version INTEGER); INSERT INTO version VALUES (1711929600);
CREATE TABLE fixed_lines (id TEXT, text TEXT); INSERT INTO fixed_lines VALUES ('5', '5');
CREATE TABLE fixed_destinations (id TEXT, line TEXT, text TEXT); INSERT INTO fixed_destinations VALUES ('30', NULL, 'Rieselfeld');
CREATE TABLE stations (id TEXT, text TEXT); INSERT INTO stations VALUES ('16', 'Bertoldsbrunnen');
