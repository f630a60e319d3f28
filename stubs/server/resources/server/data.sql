-- The server stand-in's database (H2, MODE=MSSQLServer, database hardemanhandel, schema dbo). See StandInServer.
create schema dbo;
set schema dbo;

-- Which table answers a call: naam = object, collection or archive; sleutel = a request parameter
-- (xWhere...: the app's where clause; x<Kolom>: <Kolom> = value), an action, or 'archief'.
create table objecttabellen(naam varchar(100), sleutel varchar(100), tabel varchar(100));
-- The error text for a retrieve of naam that finds no row.
create table meldingen(naam varchar(100) primary key, tekst varchar(1000));

create table apparaten(id int primary key, androidid varchar(100), naam varchar(100));
create table apparaatrechten(androidid varchar(100), recht varchar(50));
create table appversies(id int primary key, versiecode int, bestand varbinary);
create view laatsteappversie as select top 1 id, versiecode from appversies order by versiecode desc;

-- Tables the app's own SQL names; later issues fill them.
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
