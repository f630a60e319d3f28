-- The server stand-in's database (H2, MODE=MSSQLServer, database hardemanhandel, schema dbo). See StandInServer.
create schema dbo;
set schema dbo;

-- Which table answers a call: naam = object, collection or archive; sleutel = a request parameter
-- (xWhere...: the app's where clause; x<Kolom>: <Kolom> = value), an action, 'archief', or 'x<Param>=<waarde>'
-- (tabel is then the object such a request is one for).
create table objecttabellen(naam varchar(100), sleutel varchar(100), tabel varchar(100));
-- The error text for a retrieve of naam that finds no row.
create table meldingen(naam varchar(100) primary key, tekst varchar(1000));

create table apparaten(id int primary key, androidid varchar(100), naam varchar(100));
create table apparaatrechten(androidid varchar(100), recht varchar(50));
create table appversies(id int primary key, versiecode int, bestand varbinary);
create view laatsteappversie as select top 1 id, versiecode from appversies order by versiecode desc;

-- Tables the app's own SQL names, filled below.
create table artikelenhardeman(Id int primary key, Code varchar(30), Omschrijving varchar(200), status int,
  categorieid int, voorraadtypeid int, AfdelingId int, scancode1 varchar(50), Picture1Datum timestamp,
  Picture1Base64EncodedSmall varbinary, Picture1Base64EncodedLarge varbinary,
  ToelichtingOpEenheidAantal varchar(100), voorraadactueel decimal(12,2));
create table artikelen(artikelhardemanid int, groep varchar(30));
create table artikelgroepen(code varchar(30), omschrijving varchar(100), sorteervolgnr int);
create table leveranciers(id int primary key, leveranciercode varchar(30));

insert into objecttabellen values
  ('apparaat', 'xAndroidId', 'apparaten'),
  ('apparaatrechten', 'xAndroidId', 'apparaatrechten'),
  ('appversie', 'retrieve', 'laatsteappversie'),
  ('appversies', 'archief', 'appversies'),
  ('artikelhardeman', 'xId', 'artikelenhardeman'),
  ('artikelenhardeman', 'xWhereClause', 'artikelenhardeman');

insert into meldingen values
  ('apparaat', 'Dit apparaat is niet geregistreerd. Vraag de beheerder het apparaat toe te voegen.');

insert into apparaten values (1, 'device-all', 'Magazijn 1'), (2, 'device-none', 'Magazijn 2');

insert into apparaatrechten values
  ('device-all', 'artikelmuteren'), ('device-all', 'artikelraadplegen'), ('device-all', 'transportraadplegen'),
  ('device-all', 'klantraadplegen'), ('device-all', 'muterenorderinvoer'), ('device-all', 'handelsysteembeheer'),
  ('device-all', 'bouwbestellingenmuteren'), ('device-all', 'bouwbestellingenraadplegen'),
  ('device-all', 'handelsinkopenmuteren'), ('device-all', 'handelsinkopenraadplegen'),
  ('device-all', 'houtbestellen'), ('device-all', 'internbestellenartikelen');

-- The app's own version (versionCode 1 in the manifest); bestand is the APK's bytes.
insert into appversies values (1, 1, X'504B030414000000');

-- Warehouse rooms and their racks (modmagazijn's ruimte/stelling combos).
create table ruimtes(Id int primary key, Code varchar(30), Omschrijving varchar(100));
create table stellingen(Id int primary key, Ruimte varchar(30), Code varchar(30));
insert into objecttabellen values ('ruimtes', 'retrieve', 'ruimtes'), ('stellingen', 'xRuimte', 'stellingen');
insert into ruimtes values (1, 'HAL1', 'Hal 1'), (2, 'HAL2', 'Hal 2');
insert into stellingen values (1, 'HAL1', 'A01'), (2, 'HAL1', 'A02'), (3, 'HAL2', 'B01');

-- Zoek inkopen (frmzoekinkopen): purchases of trade (handel) and building (bouw) behind inkopengeneriek, each side
-- filtered by its own where clause; their files (JSON in bestandenxml) and the archives serving the files' bytes.
alter table leveranciers add leveranciernaam varchar(100);
create table inkopenhandel(id int primary key, leveranciercode varchar(30), ordersoort varchar(5), ordernr varchar(20),
  ordervolgnr varchar(5), inkoopdatum timestamp, inkopernaam varchar(100), bedragoms decimal(12,2));
create table inkopenbouw(id int primary key, leverancierid int, ordersoort varchar(5), ordernr varchar(20),
  ordervolgnr varchar(5), inkoopdatum timestamp, inkopernaam varchar(100), bedragoms decimal(12,2));
create table inkooporderbestanden(id int primary key, inkoopid int, bestandsnaam varchar(100), bestand varbinary);
create table bestelbestanden(id int primary key, inkoopid int, bestandsnaam varchar(100), bestand varbinary);
create view inkopenhandelv as select i.*, l.leveranciernaam, i.ordersoort || ' ' || i.ordernr || '-' || i.ordervolgnr
  ordernromsinkoop, coalesce((select cast(json_object('inkooporderbestanden': json_arrayagg(json_object(
  'id': cast(b.id as varchar), 'bestandsnaamkort': b.bestandsnaam))) as varchar) from inkooporderbestanden b
  where b.inkoopid = i.id having count(*) > 0), '') bestandenxml
  from inkopenhandel i join leveranciers l on l.leveranciercode = i.leveranciercode;
create view inkopenbouwv as select i.*, l.leveranciercode, l.leveranciernaam, i.ordersoort || ' ' || i.ordernr || '-'
  || i.ordervolgnr ordernromsinkoop, coalesce((select cast(json_object('bestelbestanden': json_arrayagg(json_object(
  'id': cast(b.id as varchar), 'bestandsnaamkort': b.bestandsnaam))) as varchar) from bestelbestanden b
  where b.inkoopid = i.id having count(*) > 0), '') bestandenxml
  from inkopenbouw i join leveranciers l on l.id = i.leverancierid;
insert into objecttabellen values ('inkopengeneriek', 'xWhereHandel', 'inkopenhandelv'),
  ('inkopengeneriek', 'xWhereBouw', 'inkopenbouwv'), ('inkooporderbestanden', 'archief', 'inkooporderbestanden'),
  ('bestelbestanden', 'archief', 'bestelbestanden');
insert into leveranciers values (1, 'STAAL01', 'Staalhandel Noord'), (2, 'HOUT02', 'Houthandel Zuid');
insert into inkopenhandel select x, 'STAAL01', 'O', 60000 + x, '1', dateadd('DAY', x, timestamp '2024-01-01 00:00:00'),
  'Piet Inkoop', 100 * x + 0.5 from system_range(1, 40);
insert into inkopenhandel values (41, 'HOUT02', 'O', '70001', '1', timestamp '2024-03-05 00:00:00', 'Piet Inkoop', 250),
  (42, 'HOUT02', 'O', '70001', '2', timestamp '2024-03-06 00:00:00', 'Piet Inkoop', 75.25);
insert into inkopenbouw select x, 1, '-', 80000 + x, '1', dateadd('DAY', x, timestamp '2024-02-01 00:00:00'),
  'Kees Bouw', 1000 * x from system_range(1, 15);
insert into inkooporderbestanden values (1, 1, 'factuur 60001.pdf', stringtoutf8('%PDF-1.1
1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj
3 0 obj<</Type/Page/MediaBox[0 0 200 200]/Parent 2 0 R>>endobj
trailer<</Root 1 0 R>>
%%EOF')), (2, 1, 'pakbon 60001.pdf', null);
insert into bestelbestanden select 101, 1, 'bestelling 80001.pdf', bestand from inkooporderbestanden where id = 1;

-- Zoek artikelen (frmzoekartikelen, frmpickitem): article groups (HOUT and KEURHOUT for the wood right), articles
-- with their group in hardemanhandel.dbo.artikelen, small and large photos; a device that may only look articles up.
insert into apparaten values (3, 'device-artikel', 'Monteur 1');
insert into apparaatrechten values ('device-artikel', 'artikelraadplegen');
insert into artikelgroepen values ('BOUT', 'Bouten', 1), ('GEREEDSCHAP', 'Gereedschap', 2), ('HOUT', 'Hout', 3),
  ('KEURHOUT', 'Keurhout', null);
insert into artikelenhardeman(Id, Code, Omschrijving, status, categorieid, voorraadtypeid, AfdelingId)
  select 100 + x, 'B' || (100 + x), 'Bout M8 x ' || lpad(5 * x, 3, '0') || ' verzinkt', 0, 1, 1, 1
  from system_range(1, 25);
insert into artikelenhardeman values
  (201, 'H201', 'Hamer klauw 500 gram', 0, 3, 1, 2, '8712345000011', timestamp '2023-05-17 10:00:00',
   X'89504E470D0A1A0A0000000D49484452000000080000000808020000004B6D29DC000000114944415478DA63D0885A8015310C2D0900366C48812F6DDB8B0000000049454E44AE426082',
   X'89504E470D0A1A0A0000000D4948445200000020000000200802000000FC18EDA30000002A4944415478DA63D0885A4053C4306AC1A805A3168C5A306AC1A805A3168C5A306AC1A805A3160C150B004828883DF1892A970000000049454E44AE426082',
   'per stuk', 12),
  (202, 'Z202', 'Zaag hout 550 mm', 0, 1, 1, 2, '8712345000028', null, null, null, 'per stuk', 4),
  (301, 'V301', 'Vuren balk 44x70', 0, 1, 1, 7, null, null, null, null, 'per meter', 300),
  (302, 'E302', 'Eiken plank keurhout', 0, 1, 1, 7, null, null, null, null, 'per meter', 80),
  (401, 'B401', 'Bout M8 oud model', 1, 1, 1, 1, null, null, null, null, 'per stuk', 0);
insert into artikelen select 100 + x, 'BOUT' from system_range(1, 25);
insert into artikelen values (201, 'GEREEDSCHAP'), (202, 'GEREEDSCHAP'), (301, 'HOUT'), (302, 'KEURHOUT'),
  (401, 'BOUT');

-- Tekenen pakbon (frmhandtekening) and saving sales, lines and employees (cverkoop, cwerknemer).
create sequence ordernummers start with 24001;
create table verkopen(Id int generated by default as identity primary key,
  OrderNr int default next value for ordernummers, klcode varchar(30), klnaam varchar(100), bet_con varchar(1),
  typelevering int, lockid int, klaargezet bit default 0);
create table verkoopregels(Id int generated by default as identity primary key,
  verkoopid int not null references verkopen(Id) on delete cascade,
  artikelhardemanid int not null references artikelenhardeman(Id), aantal int);
create table handtekeningen(Id int generated by default as identity primary key,
  verkoopid int not null references verkopen(Id) on delete cascade, lockid int, handtekening varbinary);
-- The order prepared for signing: the first one set klaargezet that has no signature yet.
create view voorhandtekening as select top 1 Id, OrderNr, klnaam, lockid from verkopen v
  where klaargezet = 1 and not exists (select 1 from handtekeningen h where h.verkoopid = v.Id) order by Id;
create table werknemers(Id int primary key, Naam varchar(100), telefoon varchar(30), ischauffeur varchar(1));
insert into objecttabellen values
  ('verkoop', 'retrievevoorhandtekening', 'voorhandtekening'), ('verkoop', 'savenew', 'verkopen'),
  ('verkoopregel', 'savenew', 'verkoopregels'), ('handtekening', 'savenew', 'handtekeningen'),
  ('werknemer', 'xId', 'werknemers');
insert into meldingen values ('verkoop', 'Er staat geen order klaar om te tekenen.'),
  ('werknemer', 'Werknemer niet gevonden.');
insert into verkopen(klcode, klnaam, bet_con, typelevering, lockid, klaargezet)
  values ('K1001', 'Bouwbedrijf De Vries', 'C', 1, 7311, 1);
insert into werknemers values (1, 'Jan Bakker', '06-12345678', 'J'), (2, 'Piet Smit', '06-87654321', 'N');

-- Zoek transporten / orders / klanten (frmzoektransporten, frmzoekklanten): customers, their orders, the rides
-- (transports) of the orders; transporten answers with the 26 props of modhardeman._getpropstransport, and with
-- xInclusiefTransporten=N (orders mode) the orders themselves, once each, rides or not.
create table klanten(id int primary key, klantcode varchar(30), naam varchar(100), plaats varchar(100));
create table orders(id int primary key, ordersoort varchar(5), ordernr int, ordervolgnr int, klantcode varchar(30),
  betreft varchar(200), omschrijvinglang varchar(500), telefoon varchar(30), mobiel varchar(30));
create table ritten(id int primary key, orderid int, ritnr int, ritdatum timestamp, ritvolgnr int,
  aankomsttijd varchar(10), typeleveringentransportoms varchar(100), omschrijvinginhoud varchar(200),
  stapeloms varchar(100), laaddatum timestamp, losdatum timestamp, afhandeling varchar(100), barcode varchar(50),
  locatie varchar(100), BarcodeMachineIdTransportMiddel varchar(50), omschrijvingoverig varchar(200),
  losseneisen varchar(200), route varchar(50), lengtegraad decimal(9,6), breedtegraad decimal(9,6));
create view transporten as select r.*, o.ordersoort, o.ordernr, o.ordervolgnr, o.klantcode, o.betreft,
  o.omschrijvinglang, o.telefoon, o.mobiel from ritten r join orders o on o.id = r.orderid;
insert into objecttabellen values ('transporten', 'xWhereClause', 'transporten'),
  ('transporten', 'xInclusiefTransporten=N', 'transportorders'), ('transportorders', 'xWhereClause', 'orders'),
  ('klanten', 'xWhereClause', 'klanten');
insert into klanten values (1, 'K1001', 'Bouwbedrijf De Vries', 'Zwolle'), (2, 'K1002', 'Vries Installatietechniek',
  'Kampen'), (3, 'K2001', 'Aannemer Jansen', 'Deventer');
insert into orders values (1, 'O', 202412345, 1, 'K1001', 'Staal voor hal 3', 'HEA 200, 12 meter', '038-1234567', ''),
  (2, '-', 31234, 1, 'K1001', 'Nieuwbouw loods', '', '038-1234567', '06-11112222'),
  (3, 'C', 4567, 1, 'K1002', 'Offerte dakplaten', '', '038-7654321', ''),
  (4, 'O', 202412346, 1, 'K1001', 'Bouten en moeren', '', '', '');
insert into orders select 10 + x, 'K', 5000 + x, 1, 'K2001', 'Klus ' || x, '', '', '' from system_range(1, 60);
insert into ritten values
  (1, 1, 501, timestamp '2024-06-03 00:00:00', 1, '08:30', 'Bezorgen klant', '2 bossen HEA', 'Stapel 4',
   timestamp '2024-06-02 00:00:00', timestamp '2024-06-03 00:00:00', 'Gepland', 'XB501', 'Hal 1', 'M12', '',
   'Kraan nodig', 'R1', 52.516, 6.083),
  (2, 1, 502, timestamp '2024-06-10 00:00:00', 2, '13:00', 'Bezorgen klant', 'Restant HEA', '', null, null,
   'Gepland', 'XB502', 'Hal 1', '', '', '', 'R2', 52.516, 6.083),
  (3, 2, 503, timestamp '2024-06-04 00:00:00', 1, '07:00', 'Via monteur', 'Spanten', '', null, null, 'Gepland',
   'XN503', 'Hal 2', '', '', '', 'R1', 52.5, 6.1),
  (4, 3, 504, timestamp '2024-06-05 00:00:00', 1, '10:00', 'Afhalen klant', 'Monsters', '', null, null, 'Klaar', '',
   '', '', '', '', '', null, null);
insert into ritten(id, orderid, ritnr, ritdatum, ritvolgnr) select 10 + x, 10 + x, 600 + x,
  dateadd('DAY', x, timestamp '2024-07-01 00:00:00'), 1 from system_range(1, 60);
